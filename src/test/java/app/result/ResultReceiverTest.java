/*
 * Writes a ResultReceiver into a Parcel and reads it back through CREATOR. In process the callback
 * object survives and decodes incoming transactions into onReceiveResult; a binder from elsewhere
 * is wrapped in a proxy, and an empty parcel gives no callback.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {
    private static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    @Test
    public void readBackInProcessKeepsTheCallbackAndReceivesTransactions() throws Exception {
        final Bundle[] received = new Bundle[1];
        ResultReceiver receiver = new ResultReceiver(Parcel.obtain()) {
            @Override
            public void onReceiveResult(int resultCode, Bundle bundle) {
                bundle.putInt("code", resultCode);
                received[0] = bundle;
            }
        };
        ResultReceiver readBack = readBack(receiver);
        assertSame(receiver.callback, readBack.callback);

        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        // Builds the call by hand in the layout the receiving side reads: the descriptor token,
        // result code 7, then 1 to say a Bundle follows, then the Bundle itself.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(7);
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        // Code 1 equals IBinder.FIRST_CALL_TRANSACTION; no reply parcel is passed, and transact
        // must return true for the handled call.
        assertTrue(readBack.callback.asBinder().transact(1, data, null, 0));
        assertEquals(7, received[0].getInt("code"));
        assertEquals("value", received[0].getString("key"));

        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION asks the binder for its descriptor, which it writes into reply.
        readBack.callback.asBinder().transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0);
        assertEquals(DESCRIPTOR, reply.readString());
    }

    @Test
    public void foreignBinderGetsAProxyAndNoBinderNoCallback() {
        final Binder foreign = new Binder();
        ResultCallback callback = readBack(new ResultReceiver(Parcel.obtain()) {
            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // Writing a plain Binder in place of the receiver's own object means the read side
                // finds no local callback and must build a proxy around it.
                parcel.writeStrongBinder(foreign);
            }
        }).callback;
        assertTrue(callback instanceof ResultCallback.ResultCallbackStub.ResultCallbackProxy);
        assertSame(foreign, callback.asBinder());
        assertNull(ResultReceiver.CREATOR.createFromParcel(Parcel.obtain()).callback);
    }

    private static ResultReceiver readBack(ResultReceiver receiver) {
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, reading would begin after the written data.
        parcel.setDataPosition(0);
        return ResultReceiver.CREATOR.createFromParcel(parcel);
    }
}
