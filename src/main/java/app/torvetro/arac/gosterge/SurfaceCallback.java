/*
 * Keeps DashboardOverlay.surface in step with the holder's surface life cycle and opens the
 * surfaceReady latch once a surface exists.
 */
package app.torvetro.arac.gosterge;

import android.view.SurfaceHolder;

import java.util.concurrent.CountDownLatch;

// Tracks the overlay surface and releases whoever waits for it to be created.
public final class SurfaceCallback implements SurfaceHolder.Callback {

    /**
     * Size and format changes need no action; only creation and destruction are tracked.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        DashboardOverlay.surface = holder.getSurface();
        // The latch may be null when nobody is waiting, hence the check.
        CountDownLatch signal = DashboardOverlay.surfaceReady;
        if (signal != null) {
            signal.countDown();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so code reading DashboardOverlay.surface does not use a destroyed surface.
        DashboardOverlay.surface = null;
    }
}
