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

        /**
         * Code 1 reads an int result code, then a presence flag and, only if that flag is nonzero,
         * a Bundle. The read order must match the sender's write order.
         */
        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface("android.support.v4.os.IResultReceiver");
                int readInt = parcel.readInt();
                Bundle bundle = null;
                if (parcel.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(parcel);
                }
                // Hands the received result to the receiver that owns this callback.
                ResultReceiver.LocalResultCallback localResultCallback = (ResultReceiver.LocalResultCallback) this;
                // Only a LocalResultCallback passes the cast above; any other subclass receiving
                // code 1 throws ClassCastException.
                localResultCallback.getReceiver().onReceiveResult(readInt, bundle);
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
        }

        /**
         * Attaching the descriptor lets queryLocalInterface in this process return this object, so
         * a receiver read back from a parcel in the same process calls it directly.
         */
        public ResultCallbackStub() {
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Wraps a binder from another process; it supplies only asBinder.
         */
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
