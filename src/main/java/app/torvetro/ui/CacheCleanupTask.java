/*
 * A Releasable whose release does one of two things, chosen by kind. Kinds 0 and 1 hide a
 * CanvasRenderer. Any other kind cancels a coroutine Job, clears the DayNightTiles bitmap cache
 * and reschedules DayNightTiles.requestLimiter on the shared main handler.
 */
package app.torvetro.ui;

import android.os.Handler;
import app.actions.TaskRunner;
import app.lifecycle.util.LifecycleHolderB;
import app.lifecycle.util.Releasable;
import render.CanvasRenderer;

public final class CacheCleanupTask implements Releasable {
    public final int kind;
    /**
     * Cast on release to CanvasRenderer for kinds 0 and 1 and to a Job otherwise. Its type must
     * match kind, or release throws ClassCastException.
     */
    public final Object target;

    public CacheCleanupTask(LifecycleHolderB lifecycleHolder, Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void release() {
        switch (this.kind) {
            case 0:
                ((CanvasRenderer) this.target).setVisible(false);
                return;
            case 1:
                ((CanvasRenderer) this.target).setVisible(false);
                return;
            default:
                ((kotlinx.coroutines.Job) this.target).cancel(null);
                DayNightTiles.bitmapCache.evictAll();
                Handler handler = DayNightTiles.mainHandler;
                TaskRunner task = DayNightTiles.requestLimiter;
                // Restart the delayed task so it runs three minutes from now
                handler.removeCallbacks(task);
                handler.postDelayed(task, 180000);
                return;
        }
    }
}
