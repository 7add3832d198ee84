/*
 * Parcelable wrapper that carries a result callback across processes as a strong binder. Writing
 * creates a LocalResultCallback for this receiver on first use and sends its binder. Reading takes
 * the binder back and keeps the local object when queryLocalInterface finds it; otherwise it wraps
 * the remote binder in a proxy. Results arriving through the local callback end in
 * onReceiveResult, which has an empty body here.
 */
package app.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }
        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    public ResultCallback callback;

    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public ResultReceiver(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        // A null binder leaves callback null; writing this receiver later then creates a fresh
        // local callback bound to it.
        if (binder == null) {
            callback = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (!(localInterface instanceof ResultCallback)) {
                callback = new ResultCallback.ResultCallbackStub.ResultCallbackProxy(binder);
            } else {
                callback = (ResultCallback) localInterface;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public class LocalResultCallback extends ResultCallback.ResultCallbackStub {
        public ResultReceiver getReceiver() {
            return ResultReceiver.this;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Locking on this means concurrent writes create a single callback, and every write sends
        // that same binder.
        synchronized (this) {
            if (callback == null) {
                callback = new LocalResultCallback();
            }
            parcel.writeStrongBinder(callback.asBinder());
        }
    }
}
