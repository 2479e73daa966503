package app.torvetro.arac.gosterge;

import android.os.SystemClock;

import app.dashboard.OverlayLayout;

import java.util.concurrent.CountDownLatch;

// Kind 0 removes the dashboard overlay and opens the latch; other kinds run the frame watchdog loop.
public final class GostergeWorkerTask implements Runnable {
public final int kind;
public final Object payload;

public GostergeWorkerTask(Object payload, int kind) {
    this.kind = kind;
    this.payload = payload;
}

@Override
public final void run() {
    switch (this.kind) {
        case 0: {
            CountDownLatch done = (CountDownLatch) this.payload;
            // Detach the overlay and reset its state; the latch opens in every case.
            try {
                OverlayLayout view = DashboardOverlay.overlayView;
                // The statics are cleared before the view is removed, so the state is reset even
                // if removal fails.
                DashboardOverlay.overlayView = null;
                DashboardOverlay.instance = null;
                DashboardOverlay.overlayParams = null;
                DashboardOverlay.view = null;
                DashboardOverlay.params = null;
                DashboardOverlay.surface = null;
                DashboardOverlay.lastPackage = "";
                DashboardOverlay.lastText = "";
                DashboardOverlay.lastShownAt = 0;
                DashboardOverlay.visible = false;
                if (view != null) {
                    try {
                        DashboardOverlay.windowManager.removeViewImmediate(view);
                    } catch (Throwable ignored) {
                        // Best-effort removal.
                    }
                }
                try {
                    OverscanManager.clearOverscan();
                } catch (Throwable ignored) {
                    // Best-effort cleanup.
                }
            } finally {
                // The latch opens in finally, so a waiting thread is never left blocked.
                done.countDown();
            }
            return;
        }
        default: {
            FrameWatchdog watchdog = (FrameWatchdog) this.payload;
            // Polls every 250 ms and reports a stall once no frame arrived for 1.5 s.
            while (!watchdog.finished) {
                try {
                    Thread.sleep(250L);
                } catch (InterruptedException exception) {
                    // An interrupt ends the watchdog without reporting a stall.
                    return;
                }
                // With a last tick at 10000 ms, a stall is reported from 11501 ms on. It repeats
                // every 250 ms while the watchdog stays armed and no tick arrives.
                if (watchdog.armed && SystemClock.elapsedRealtime() - watchdog.lastTickMillis > 1500L) {
                    watchdog.onStall();
                }
            }
            return;
        }
    }
}
}
