/*
 * Receives the GATT service's callbacks as raw binder transactions and handles only registration
 * and RSSI answers, writing the results into the owning BluetoothRssiObserver under its lock. A
 * registration stores the client id and releases registeredLatch. An RSSI answer for the pending
 * address stores the value and releases readLatch. Any unknown code returns false.
 */
package app.rssi.observer;

import android.os.Binder;
import android.os.Parcel;

import java.util.concurrent.CountDownLatch;

public final class RssiCallbackStub extends Binder {
    public final BluetoothRssiObserver owner;
    /**
     * These transaction codes come from the hidden stub class, read by the observer's constructor.
     */
    public final int onClientRegisteredCode;
    public final int onReadRemoteRssiCode;

    public RssiCallbackStub(BluetoothRssiObserver owner, int onClientRegisteredCode, int onReadRemoteRssiCode) {
        this.owner = owner;
        this.onClientRegisteredCode = onClientRegisteredCode;
        this.onReadRemoteRssiCode = onReadRemoteRssiCode;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Interface descriptor query
        if (code == 1598968902) {
            if (reply != null) {
                reply.writeString("android.bluetooth.IBluetoothGattCallback");
            }
            return true;
        } else {
            // The parcel holds status and then client id; status 0 with a positive id counts as
            // success.
            if (code == this.onClientRegisteredCode) {
                data.enforceInterface("android.bluetooth.IBluetoothGattCallback");
                int status = data.readInt();
                int clientId = data.readInt();
                BluetoothRssiObserver observer;
                boolean closed;
                synchronized (this.owner.lock) {
                    observer = this.owner;
                    closed = observer.closed;
                    if (!closed && status == 0 && clientId > 0) {
                        observer.clientId = clientId;
                    }
                }
                // Registration arrived after close: release the client again
                if (closed && status == 0 && clientId > 0) {
                    try {
                        observer.unregisterClientMethod.invoke(observer.gatt, clientId);
                    } catch (Exception ignored) {
                    }
                }
                // The latch is released even on failure, so the constructor stops waiting and sees
                // clientId still at 0.
                this.owner.registeredLatch.countDown();
                return true;
            }
            if (code != this.onReadRemoteRssiCode) {
                return false;
            }
            data.enforceInterface("android.bluetooth.IBluetoothGattCallback");
            // The parcel holds address, then rssi, then status.
            String address = data.readString();
            int rssi = data.readInt();
            int status = data.readInt();
            synchronized (this.owner.lock) {
                BluetoothRssiObserver observer = this.owner;
                // An answer is dropped when it arrives after close, when no read is pending, or
                // when it is for another address.
                if (!observer.closed && observer.address != null && observer.address.equalsIgnoreCase(address)) {
                    // The value is kept only when status is 0 and it lies between -127 and 20
                    // inclusive; -60 is kept, while 25 or a nonzero status stores null, and the
                    // reader still wakes.
                    observer.rssi = status == 0 && rssi >= -127 && rssi <= 20 ? Integer.valueOf(rssi) : null;
                    CountDownLatch latch = observer.readLatch;
                    if (latch != null) {
                        latch.countDown();
                    }
                }
            }
            return true;
        }
    }
}
