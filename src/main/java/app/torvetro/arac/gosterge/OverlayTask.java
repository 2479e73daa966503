package app.torvetro.arac.gosterge;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import app.dashboard.OverlayLayout;

import java.util.concurrent.CountDownLatch;

/**
 * The overlay's steps on its own looper (DashboardOverlay.dash): 8 adds the window with the
 * client's surface, 9 places it after a client is connected, 10 applies visibility (shown only
 * while the client wants it and the focused window is not full screen), 11 runs the periodic check.
 */
public final class OverlayTask implements Runnable {
    public final int kind;

    public OverlayTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                addOverlay();
                return;
            case 9:
                applyVisibility();
                DashboardOverlay.adjustOverlayPosition();
                return;
            case 10:
                applyVisibility();
                return;
            default:
                DashboardOverlay.reflow();
        }
    }

    private static void addOverlay() {
        CountDownLatch latch = DashboardOverlay.surfaceLatch;
        DashboardOverlay.surfaceReady = latch;
        try {
            OverlayLayout layout = new OverlayLayout(DashboardOverlay.appCtx, 2);
            SurfaceView surfaceView = new SurfaceView(DashboardOverlay.appCtx);
            surfaceView.getHolder().addCallback(new SurfaceCallback());
            layout.addView(surfaceView, new OverlayLayout.LayoutParams(-1, -1));
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, DashboardOverlay.navH,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.BOTTOM | Gravity.START;
            lp.setTitle("torvetro-ortu");
            DashboardOverlay.wm.addView(layout, lp);
            DashboardOverlay.view = layout;
            DashboardOverlay.params = lp;
            DashboardOverlay.overlayView = layout;
            DashboardOverlay.instance = layout;
            DashboardOverlay.overlayParams = lp;
            DashboardOverlay.windowManager = DashboardOverlay.wm;
        } catch (Throwable t) {
            // handleTransaction reports it as "ekle_<error>" once the latch opens.
            DashboardOverlay.pendingError = t.getClass().getSimpleName();
            if (latch != null) latch.countDown();
        }
    }

    private static void applyVisibility() {
        View v = DashboardOverlay.view;
        WindowManager.LayoutParams lp = DashboardOverlay.params;
        if (v == null || lp == null) return;
        boolean show = DashboardOverlay.visible && !DashboardOverlay.fullScreen;
        // Hidden by alpha and touch pass-through, so the client's surface stays alive.
        float alpha = show ? 1f : 0f;
        int flags = show ? lp.flags & ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                : lp.flags | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        if (lp.alpha == alpha && lp.flags == flags) return;
        lp.alpha = alpha;
        lp.flags = flags;
        try {
            DashboardOverlay.wm.updateViewLayout(v, lp);
        } catch (Throwable ignored) {
        }
    }
}
