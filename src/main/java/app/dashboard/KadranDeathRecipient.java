/*
 * Reacts to the death of a remote binder. Under the SessionTracker lock it clears firstFrameSeen,
 * and only if a route was active does it mark the route inactive, count the loss and record when
 * it happened. It then posts a warning event naming the route and loss count and wakes
 * GaugeAssistController.
 */
package app.dashboard;

import android.os.IBinder;
import android.os.SystemClock;
import app.recording.MathUtils;
import app.telemetry.RecognitionUploader;
import app.torvetro.arac.gosterge.GaugeAssistController;
import app.torvetro.arac.kadran.KadranKopruServisi;

public final class KadranDeathRecipient implements IBinder.DeathRecipient {
    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        int i = KadranKopruServisi.initialValue;
        SessionTracker sessionTracker = SessionTracker.INSTANCE;
        synchronized (sessionTracker) {
            SessionTracker.firstFrameSeen = false;
            // With no active route, nothing is posted or woken, so a repeat death before a route
            // becomes active again adds no count.
            if (!SessionTracker.routeActive) {
                return;
            }
            SessionTracker.routeActive = false;
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            SessionTracker.lossCount++;
            SessionTracker.lastLossAt = MathUtils.addSaturated(jElapsedRealtime, 1L);
        }
        RecognitionUploader.INSTANCE.postEvent("kadran.kayip", "uygulama", "uyari", null, null, null, "surecOldu", "yol=" + SessionTracker.route + " n=" + SessionTracker.lossCount, false, 5000L, null);
        GaugeAssistController.wake();
    }
}
