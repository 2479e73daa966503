/*
 * Runnable posted with a presentation generation and a delay. When it runs, it restarts the
 * current presentation with reason "yeniden" and logs a warning. If recent redraws have reached
 * the limit, it only logs a limit warning.
 */
package app.dashboard;

import android.os.SystemClock;

import app.collections.IterableUtils;
import app.util.ListUtils;
import app.filters.AgePredicate;

import java.util.ArrayList;

public final class RedrawWatchdog implements Runnable {
    public final int generation;
    public final long delayMs;
    /** The redraw state this watchdog's body reads under the name CameraSession: see RedrawSession. */
    private static final RedrawSession CameraSession = RedrawSession.INSTANCE;

    public RedrawWatchdog(int generation, long delayMs) {
        this.generation = generation;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        DisplayPresentation dialog = CameraSession.presentation;
        if (dialog != null) {
            // A watchdog whose generation no longer matches the current presentation's does
            // nothing.
            int expected = this.generation;
            int dialogGen = dialog.generation;
            if (dialogGen == expected) {
                long now = SystemClock.elapsedRealtime();
                ArrayList cleanTimes = CameraSession.redrawTimes;
                // The shared redrawTimes list is pruned in place before counting.
                ListUtils.removeAll(new AgePredicate(now, 3), cleanTimes);
                // Redraws within the last five minutes.
                ArrayList filteredTimestamps = new ArrayList<>();
                for (Object element : cleanTimes) {
                    long ts = ((Number) element).longValue();
                    if (now - 300000L <= ts && ts <= now) {
                        filteredTimestamps.add(element);
                    }
                }
                // delayMs is only reported in the log lines.
                long elapsed = this.delayMs;
                // A restart needs fewer than two redraws in the window, and either none or the
                // latest at least 60000 ms old. Example: one redraw 30 s ago blocks it, one 90 s
                // ago allows it, and two in the window block it.
                if (filteredTimestamps.size() < 2) {
                    Number lastTime = (Long) IterableUtils.lastOrNull(filteredTimestamps);
                    if (lastTime == null || now - lastTime.longValue() >= 60000L) {
                        // The new time goes into the shared list, so the next watchdog counts it.
                        cleanTimes.add(Long.valueOf(now));
                        CameraChannel.log("kadran.sunum", "uyari", "yeniden", "neden=cizimYok ms=" + elapsed
                                + " nesil=" + dialogGen);
                        CameraSession.restart(dialog, "yeniden");
                        return;
                    }
                }

                CameraChannel.log("kadran.sunum", "uyari", "yenidenSinir", "neden=cizimYok ms=" + elapsed
                        + " nesil=" + dialogGen);
            }
        }
    }
}
