/*
 * Posts each task to the binding context's handler, and throws RejectedExecutionException when
 * post fails, for example once the handler thread has quit.
 */
package app.torvetro.arac.gosterge;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class BluetoothExecutor implements Executor { public final BluetoothBindingContext handler; public BluetoothExecutor(BluetoothBindingContext handler) { this.handler = handler; }
    @Override
    public final void execute(Runnable r) {
        if (!this.handler.handler.post(r)) throw new RejectedExecutionException("Bluetooth gözlemi kapalı"); }
}
