/*
 * Schedules nothing itself: run executes a ReHideTask under AdasBoxController.runLocked, with the
 * stored values as its arguments.
 */
package app.torvetro.arac.gosterge;

import android.content.Context;

// Runs the ADAS re-hide task and reports a failure as status text.
public final class DelayedRehideRunnable implements Runnable {
/**
 * Used as the generation passed to ReHideTask.
 */
public final long delayMillis;
public final Context context;
public final boolean dialPatch;

public DelayedRehideRunnable(long delayMillis, Context context, boolean dialPatch) {
    this.delayMillis = delayMillis;
    this.context = context;
    this.dialPatch = dialPatch;
}

@Override
public final void run() {
    final long generation = delayMillis;
    final Context context = this.context;
    final boolean dialPatch = this.dialPatch;
    try {
        AdasBoxController.runLocked(new ReHideTask(generation, context, dialPatch));
    } catch (Exception error) {
        AdasBoxController.setStatus(
                "Yeniden gizleme bekliyor/hata: " + error.getMessage()
        );
    }
}
}
