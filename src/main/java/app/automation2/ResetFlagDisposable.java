package app.automation2;

import app.rssi.observer.BluetoothMonitor;

/**
 * Disposing sets the shared BluetoothMonitor.stopRequested flag back to false.
 */
public final class ResetFlagDisposable implements K.H_2 {
    @Override
    public final void dispose() {
        BluetoothMonitor bluetoothMonitor = BluetoothMonitor.INSTANCE;
        BluetoothMonitor.stopRequested = false;
    }
}
