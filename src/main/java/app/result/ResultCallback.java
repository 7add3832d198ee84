/*
 * Binder contract for delivering a result code and an optional Bundle under the descriptor
 * "android.support.v4.os.IResultReceiver". The stub answers INTERFACE_TRANSACTION with that
 * descriptor. On FIRST_CALL_TRANSACTION it unpacks the call and forwards it to the ResultReceiver
 * that owns it, so incoming calls end in ResultReceiver.onReceiveResult. The proxy only holds a
 * remote IBinder and returns it from asBinder.
 */
package app.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    abstract class ResultCallbackStub extends Binder implements ResultCallback {

        public static final int defaultValue = 0;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == FIRST_CALL_TRANSACTION) {
                // Throws SecurityException if the caller wrote a different interface token, so
                // mismatched parcels never reach the receiver.
                data.enforceInterface("android.support.v4.os.IResultReceiver");
                int resultCode = data.readInt();
                Bundle bundle = null;
                // An int marker comes before the Bundle: 0 means no Bundle was written, and
                // resultData stays null.
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                }
                // Hands the received result to the receiver that owns this callback.
                ResultReceiver.LocalResultCallback localResultCallback = (ResultReceiver.LocalResultCallback) this;
                localResultCallback.getReceiver().onReceiveResult(resultCode, bundle);
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
        }

        public ResultCallbackStub() {
            // Registering this object under the descriptor lets queryLocalInterface in
            // ResultReceiver return it within the same process instead of a proxy.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class ResultCallbackProxy implements ResultCallback {
            public IBinder remote;

            public ResultCallbackProxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
