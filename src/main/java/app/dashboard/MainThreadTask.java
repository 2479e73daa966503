/*
 * Runnable that performs one of three posted actions chosen by kind, using arg as a value or a
 * key.
 */
package app.dashboard;

import app.transfer.BitrateMeter;

public final class MainThreadTask implements Runnable {
    public final int kind;
    public final int arg;

    public MainThreadTask(final int arg, final int kind) {
        super();
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 behave the same. The listener is read once into a local, so the
                // value checked for null is the same one that is called.
                final int arg = this.arg;
                final BitrateMeter listener = KadranBridge.listener;
                if (listener != null) {
                    listener.invoke(arg);
                }
                return;
            }
            case 1: {
                final int arg = this.arg;
                final BitrateMeter listener = KadranBridge.listener;
                if (listener != null) {
                    listener.invoke(arg);
                }
                return;
            }
            case 2: {
                // Removing before invoking makes each registered callback run at most once; an id
                // with no entry does nothing.
                final kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) PendingActions.callbacks.remove(Integer.valueOf(this.arg));
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            // Kinds 3 and up (GostergeMain.handleAction / handleSecondaryAction, which no file
            // declares and nothing builds) stand in MainThreadTaskGostergeKinds.java, kept out.
            default:
                // Any kind other than 0, 1 or 2 throws.
                throw new IllegalStateException("MainThreadTask kind " + kind);
        }
    }
}
