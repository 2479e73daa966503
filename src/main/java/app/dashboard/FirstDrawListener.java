/*
 * Records the elapsed-realtime time of the first draw in KadranFrameMonitor.reportedAt; once it is
 * nonzero, later draws leave it alone.
 */
package app.dashboard;

import android.os.SystemClock;
import android.view.ViewTreeObserver;

public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    @Override
    public final void onDraw() {
        if (KadranFrameMonitor.reportedAt == 0L) {
            KadranFrameMonitor.reportedAt = SystemClock.elapsedRealtime();
        }
    }
}
