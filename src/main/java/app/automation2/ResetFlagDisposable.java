/*
 * When the disposable effect leaves composition, dispose sets BluetoothMonitor.stopRequested back
 * to false.
 */
package app.automation2;

import app.rssi.observer.BluetoothMonitor;
import androidx.compose.runtime.DisposableEffectResult;

public final class ResetFlagDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
        BluetoothMonitor bluetoothMonitor = BluetoothMonitor.INSTANCE;
        BluetoothMonitor.stopRequested = false;
    }
}
