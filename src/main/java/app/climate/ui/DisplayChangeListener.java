/*
 * Forwards display events to a DisplayMonitor: a changed display sets its forceRefresh flag, a
 * removed display drops its entry from pointCache, and added displays are ignored.
 */
package app.climate.ui;

import android.hardware.display.DisplayManager;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final DisplayMonitor monitor;

    public DisplayChangeListener(DisplayMonitor displayMonitor) {
        this.monitor = displayMonitor;
    }

    @Override
    public final void onDisplayAdded(int n) {
    }

    @Override
    public final void onDisplayChanged(int n) {
        this.monitor.forceRefresh = true;
    }

    @Override
    public final void onDisplayRemoved(int n) {
        // n is boxed, so the call removes the entry equal to the display id rather than an entry
        // at a position.
        this.monitor.pointCache.remove(Integer.valueOf(n));
    }
}
