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
        public ResultReceiver[] newArray(int i) {
            return new ResultReceiver[i];
        }
    };
    public ResultCallback callback;

    /**
     * Does nothing by default; subclasses override it to receive results delivered through
     * LocalResultCallback.
     */
    public void onReceiveResult(int i, Bundle bundle) {
    }

    /**
     * A null binder gives a null callback. A binder with a local ResultCallback under the
     * descriptor is used directly; anything else gets a proxy.
     */
    public ResultReceiver(Parcel parcel) {
        ResultCallback resultCallback;
        IBinder readStrongBinder = parcel.readStrongBinder();
        int i = ResultCallback.ResultCallbackStub.defaultValue;
        if (readStrongBinder == null) {
            resultCallback = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ResultCallback)) {
                resultCallback = new ResultCallback.ResultCallbackStub.ResultCallbackProxy(readStrongBinder);
            } else {
                resultCallback = (ResultCallback) queryLocalInterface;
            }
        }
        callback = resultCallback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Inner class so getReceiver can return the enclosing receiver, which the stub's onTransact
     * casts to.
     */
    public class LocalResultCallback extends ResultCallback.ResultCallbackStub {
        public ResultReceiver getReceiver() {
            return ResultReceiver.this;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The lock makes concurrent writes create at most one LocalResultCallback, so every parcel
        // carries the same binder.
        synchronized (this) {
            if (callback == null) {
                callback = new LocalResultCallback();
            }
            parcel.writeStrongBinder(callback.asBinder());
        }
    }
}
