package app.dashboard;

import app.transfer.UnaryDispatch;
import app.torvetro.arac.gosterge.GostergeMain;

public final class MainThreadTask implements Runnable {
    public final int kind;
    public final int arg;

    /**
     * Takes arg first and kind second, the reverse of the field order.
     */
    public MainThreadTask(final int arg, final int kind) {
        super();
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final int arg = this.arg;
                final UnaryDispatch listener = KadranBridge.listener;
                // With no listener set, the value is dropped.
                if (listener != null) {
                    listener.invoke(arg);
                }
                return;
            }
            case 1: {
                final int arg = this.arg;
                final UnaryDispatch listener = KadranBridge.listener;
                if (listener != null) {
                    listener.invoke(arg);
                }
                return;
            }
            case 2: {
                // Removing before invoking means a later task with the same id finds nothing; an
                // unknown id does nothing.
                final kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) PendingActions.callbacks.remove(Integer.valueOf(this.arg));
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 3:
                GostergeMain.handleAction(this.arg);
                return;
            // Any kind other than 0 to 3 goes to handleSecondaryAction.
            default:
                GostergeMain.handleSecondaryAction(this.arg);
                return;
        }
    }
}
