/*
 * Runs MirrorView lifecycle steps stamped with the surface generation they were created for.
 * Action 0 marks the mirror ready, action 1 passes to MirrorView.onRecreateFinished, and any other
 * code reports not-ready. Action 0 and the default compare the stored generation with the mirror's
 * current one, so a task queued for a surface that has since been recreated does nothing.
 */
package app.torvetro.arac.gosterge;

import android.os.SystemClock;
import app.telemetry.RecognitionUploader;

// MirrorView lifecycle runnables for a given surface generation.
public final class GaugeStateTask implements Runnable {

    public final int action;
    public final MirrorView gauge;
    public final int generation;

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Mirror ready: count the reason, report setup time and apply a pending size change.
                MirrorView mirror = gauge;
                int generation = this.generation;
                if (!mirror.released && generation == mirror.generation) {
                    mirror.active = true;
                    mirror.layoutCallback.invoke(Boolean.TRUE);
                    // pendingMode is consumed here and reset to null. TEKRAR is the reason when no
                    // rebuild set one.
                    CleanupWorker reason = mirror.pendingMode;
                    if (reason == null) {
                        reason = CleanupWorker.TEKRAR;
                    }
                    mirror.pendingMode = null;
                    SignalSummary counter = mirror.channelState;
                    synchronized (counter) {
                        // Per-reason counter indexed by enum ordinal and updated under the
                        // SignalSummary lock. For example, a KIRPMA rebuild increments
                        // counts[KIRPMA.ordinal()].
                        counter.counts[reason.ordinal()]++;
                    }
                    // Setup time is the elapsedRealtime difference from surfaceStartMillis. For
                    // example, a start of 1500 and now 1820 gives kurulumMs=320.
                    RecognitionUploader.INSTANCE.postEvent("gosterge.aynaHazir", "yardimci", "bilgi", null, null, null, null, "kanal=" + mirror.channelId
                                    + " kurulumMs=" + (SystemClock.elapsedRealtime() - mirror.surfaceStartMillis)
                                    + " neden=" + reason.label
                                    + " sayac=" + mirror.channelState.describe(), false, 5000L, null);
                    // If the size changed from the saved one, a positive new size is applied in
                    // one of two ways. It runs as a ResizeTask on the executor when repositioning
                    // is allowed, or otherwise as action 5, which rebuilds the surface.
                    if (mirror.width != mirror.savedWidth || mirror.height != mirror.savedHeight) {
                        if (mirror.width > 0 && mirror.height > 0) {
                            if (mirror.canReposition) {
                                int newWidth = mirror.width;
                                int newHeight = mirror.height;
                                if (!mirror.released && mirror.active) {
                                    mirror.executor.execute(new ResizeTask(newWidth, newHeight, 0, mirror));
                                }
                            } else {
                                mirror.handler.post(new GaugeActionTask(mirror, 5));
                            }
                        }
                    }
                }
                return;
            case 1:
                MirrorView.onRecreateFinished(gauge, this.generation);
                return;
            default:
                // Reports not-ready if the generation still matches.
                MirrorView mirror2 = gauge;
                int generation2 = this.generation;
                // Stale generations are ignored, so a late not-ready cannot mark a newer surface.
                if (!mirror2.released && generation2 == mirror2.generation) {
                    mirror2.layoutCallback.invoke(Boolean.FALSE);
                }
                return;
        }
    }

    public GaugeStateTask(MirrorView gauge, int generation, int action) {
        this.action = action;
        this.gauge = gauge;
        this.generation = generation;
    }
}
