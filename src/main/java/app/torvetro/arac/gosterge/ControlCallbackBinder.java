/*
 * Receives one callback transaction over Binder and hands its int and string to a waiting thread
 * through one-element arrays and a latch.
 */
package app.torvetro.arac.gosterge;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;

public final class ControlCallbackBinder extends Binder {
    public final int[] intOut;

    public final String[] stringOut;

    public final CountDownLatch latch;

    public ControlCallbackBinder(int[] intOut, String[] stringOut, CountDownLatch latch) {
        this.intOut = intOut;
        this.stringOut = stringOut;
        this.latch = latch;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // For this code it only answers with its interface descriptor.
        if (code == 1598968902) {
            if (reply != null) {
                reply.writeString("com.byd.diLinkAccount.aidl.IControlCallBack");
            }
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // Rejects callers with another descriptor. The first int is read and discarded, the second
        // is kept, and a null string becomes "".
        data.enforceInterface("com.byd.diLinkAccount.aidl.IControlCallBack");
        data.readInt();
        intOut[0] = data.readInt();
        String s = data.readString();
        if (s == null) {
            s = "";
        }
        stringOut[0] = s;
        if (reply != null) {
            reply.writeNoException();
        }
        // The latch is counted down after both outputs are written, so a thread released by await
        // sees them filled.
        latch.countDown();
        return true;
    }
}
