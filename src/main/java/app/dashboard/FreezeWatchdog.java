/*
 * Runs once per second on the given Handler while KadranFrameMonitor.monitoring is set, judging
 * stalls from timestamps kept in KadranFrameMonitor. The first check posts a RedrawWatchdog to the
 * main handler once ten seconds have passed since reportedAt. The second, enabled by checkStall,
 * decides how stale drawing and frames are, then reports a warning and the main thread's stack
 * through KadranBridge. The stalled flag limits that report to one per stall, and run reposts
 * itself at its end.
 */
package app.dashboard;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import app.climate.ui.ComposeHelpers;
import app.dial.CommunityGuard;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.Set;

public final class FreezeWatchdog implements Runnable {
    public final boolean checkStall;
    public final Handler handler;
    /** KadranBridge's published-packet flow and report call under the name this body reads them by: see KadranBridgeFields. */
    private static final KadranBridgeFields KadranBridge = KadranBridgeFields.INSTANCE;

    public FreezeWatchdog(boolean checkStall, Handler handler) {
        this.checkStall = checkStall;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Returns without reposting, so once monitoring is off the loop ends here.
        if (!KadranFrameMonitor.monitoring) {
            return;
        }
        long reportedAt = KadranFrameMonitor.reportedAt;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Set redrawReasons = RedrawReasons.redrawReasons;
        // reportedAt stays 0 until FirstDrawListener stamps it, so this check is skipped before
        // the first draw.
        if (reportedAt > 0) {
            long elapsed = elapsedRealtime - reportedAt;
            // stallReported is set here and not cleared in this method, so the post happens at
            // most once per run of this loop. E.g. reportedAt 5000 and now 15000 gives elapsed
            // 10000, which triggers it.
            if (elapsed >= 10000 && !KadranFrameMonitor.stallReported) {
                KadranFrameMonitor.stallReported = true;
                DisplayPresentation pres = PresentationManager.activePresentation;
                int gen = KadranFrameMonitor.generation;
                ((Handler) PresentationManager.mainHandler.getValue()).post(new RedrawWatchdog(gen, elapsed));
            }
        }
        if (this.checkStall) {
            long now = SystemClock.elapsedRealtime();
            long draw = KadranFrameMonitor.lastDraw;
            long firstDraw = KadranFrameMonitor.firstDraw;
            int index = 0;
            // The allowed gap since the last draw is 6000 ms when firstDraw >= 0 and 20000 ms
            // otherwise.
            long threshold = (firstDraw >= 0 ? 1 : 0) != 0 ? 6000L : 20000L;
            // Inside the allowed gap, stalled is cleared so a later stall can be reported again.
            if (now - draw <= threshold) {
                KadranFrameMonitor.stalled = false;
            } else {
                long lastDraw2 = KadranFrameMonitor.lastDraw;
                long lastFrame = KadranFrameMonitor.lastFrame;
                long max = (KadranFrameMonitor.firstDraw >= 0 ? 1 : 0) != 0 ? 6000L : 20000L;
                RunState runState;
                // Re-reads lastDraw and firstDraw. Within the limit the state is BEKLE; otherwise
                // it is KARE_AKIYOR if a frame came in the last 3000 ms, else DONMA. E.g. with
                // firstDraw set, draw 8000 ms stale and frame 1000 ms stale gives KARE_AKIYOR.
                if (now - lastDraw2 <= max) {
                    runState = RunState.BEKLE;
                } else if (now - lastFrame <= 3000) {
                    runState = RunState.KARE_AKIYOR;
                } else {
                    runState = RunState.DONMA;
                }
                if (runState == RunState.BEKLE) {
                    KadranFrameMonitor.stalled = false;
                } else if (!KadranFrameMonitor.stalled) {
                    KadranFrameMonitor.stalled = true;
                    // Only DONMA sets tam, which picks the tag "donma" and adds the CommunityGuard
                    // report. KARE_AKIYOR reports "kareAkiyor" alone.
                    boolean tam = runState == RunState.DONMA;
                    MutableStateFlow stateHolder = KadranBridge.mainStateFlow;
                    String tani = tam ? "donma" : "kareAkiyor";
                    long staleMs = now - KadranFrameMonitor.lastDraw;
                    long firstFrame = KadranFrameMonitor.firstFrame;
                    long firstDrawAt = KadranFrameMonitor.firstDraw;
                    long frameStaleMs = now - KadranFrameMonitor.lastFrame;
                    // The detail combines draw staleness, the first-frame and first-draw
                    // timestamps, and frame staleness.
                    StringBuilder detay = ComposeHelpers.newBuilderWithLong(staleMs, "ms=", " ilkKare=");
                    detay.append(firstFrame);
                    detay.append(" ilkCizim=");
                    detay.append(firstDrawAt);
                    KadranBridge.reportResult("kadran.donma", "uyari", tani, detay.append(" kare=").append(frameStaleMs).toString());
                    Object stackTrace;
                    try {
                        // Any Throwable from getStackTrace becomes the value from Q3.a_2.m and
                        // does not leave run. A kotlin.Result.Failure value leaves elements null
                        // and skips the stack lines.
                        stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                    } catch (Throwable e) {
                        stackTrace = Q3.a_2.m(e);
                    }
                    StackTraceElement[] elements = (StackTraceElement[]) (stackTrace instanceof kotlin.Result.Failure ? null : stackTrace);
                    if (elements != null) {
                        // Each wrapped summary line is reported in order under keys p1, p2 and so
                        // on; k is the 1-based index.
                        for (Object o : KadranFrameMonitor.wrapLines(KadranFrameMonitor.collectStackSummary(elements))) {
                            int k = index + 1;
                            if (index < 0) {
                                B3.q.a0();
                                throw null;
                            }
                            String line = (String) o;
                            MutableStateFlow stateHolder2 = KadranBridge.mainStateFlow;
                            KadranBridge.reportResult("kadran.donmaYigin", "uyari", "p" + k, line);
                            index = k;
                        }
                    }
                    if (tam) {
                        // Failures from reportViolation are caught so run still reaches the repost
                        // below.
                        try {
                            CommunityGuard.INSTANCE.reportViolation("donma");
                        } catch (Throwable e) {
                            Q3.a_2.m(e);
                        }
                    }
                }
            }
        }
        // Checks monitoring again before reposting, so a flag cleared during this run ends the
        // loop now.
        if (KadranFrameMonitor.monitoring) {
            this.handler.postDelayed(this, 1000L);
        }
    }
}
