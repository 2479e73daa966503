/*
 * Passes the system's notice that a linked binder's process died on to the given ActivityCallbacks
 * through handleBinderDeath.
 */
package app.power;

import android.os.IBinder;

public final class ProcessorDeathListener implements IBinder.DeathRecipient {
    public final ActivityCallbacks processor;

    public ProcessorDeathListener(ActivityCallbacks processor) {
        this.processor = processor;
    }

    @Override
    public final void binderDied() {
        processor.handleBinderDeath();
    }
}
