/*
 * Carries out one of nine MirrorView operations, chosen by the action code set at construction.
 * Codes 0 and 1 clear queued touches and reset the frame. Codes 2, 3 and 5 rebuild the surface at
 * the current size. Code 4 sends a binder call for the frame handle, code 6 drains the touch queue
 * to the remote side, code 7 records an error and any other code re-checks the display binding.
 * Every branch reads or writes the shared MirrorView, and most first test its released flag so a
 * released mirror is left alone. Action 6 posts action 7 when a touch send fails.
 */
package app.torvetro.arac.gosterge;

import android.os.IBinder;
import android.view.MotionEvent;
import app.gate.ActionRunnable;
import render.VisibilityRunnable;

// MirrorView action runnables, selected by action code.
public final class GaugeActionTask implements Runnable {

    /**
     * Chooses the branch in run. Values outside 0-7 fall to the default display re-check, which is
     * where the ActionRunnable constructor's 8 lands.
     */
    public final int action;
    public final MirrorView gauge;

    @Override
    public final void run() {
        // Used only as the epoch to compare against when no display info is available in the
        // default branch.
        long zero = 0;
        switch (this.action) {
            case 0:
                {
                    MirrorView mirror = gauge;
                    mirror.clearTouchQueue();
                    mirror.resetFrame();
                    return;
                }
            case 1:
                {
                    MirrorView mirror = gauge;
                    mirror.clearTouchQueue();
                    mirror.resetFrame();
                    return;
                }
            case 2:
                {
                    MirrorView mirror = gauge;
                    if (!mirror.released) {
                        // The layout callback hears false before the rebuild, so listeners see the
                        // mirror as not ready until GaugeStateTask later reports true. BOYUT is
                        // passed as the reason.
                        mirror.layoutCallback.invoke(Boolean.valueOf(false));
                        mirror.recreateSurface(mirror.width, mirror.height, CleanupWorker.BOYUT);
                    }
                    return;
                }
            case 3:
                {
                    MirrorView mirror = gauge;
                    if (!mirror.released) {
                        mirror.layoutCallback.invoke(Boolean.valueOf(false));
                        // Same as action 2, but the rebuild is tagged with the KIRPMA reason.
                        mirror.recreateSurface(mirror.width, mirror.height, CleanupWorker.KIRPMA);
                    }
                    return;
                }
            case 4:
                {
                    MirrorView mirror = gauge;
                    BinderSource source = mirror.frameHandle;
                    // Nothing is sent when the mirror has no frame handle.
                    if (source != null) {
                        Object result;
                        try {
                            IBinder binder2 = source.binder;
                            KadranBridgeState request = new KadranBridgeState(mirror, 0);
                            // Transaction code 5 carries a KadranBridgeState built with mode 0.
                            // The returned object is recycled at once because nothing is read from
                            // it.
                            DeviceDiagnostics.transact(binder2, 5, request).recycle();
                            result = kotlin.Unit.INSTANCE;
                        } catch (Throwable t) {
                            result = Q3.a_2.m(t);
                        }
                        Throwable e = app.util.ResultBox.exceptionOrNull(result);
                        // Only Exception failures are reported, tagged "geri". Other Throwable
                        // kinds caught above are not reported.
                        if (e != null && (e instanceof Exception)) {
                            mirror.reportError((Exception) e, "geri");
                        }
                    }
                    return;
                }
            case 5:
                {
                    MirrorView mirror = gauge;
                    if (!mirror.released) {
                        // Unlike actions 2 and 3, this clears active directly instead of calling
                        // the layout callback, then rebuilds with the BOYUT reason.
                        mirror.active = false;
                        mirror.recreateSurface(mirror.width, mirror.height, CleanupWorker.BOYUT);
                    }
                    return;
                }
            case 6:
                {
                    // Drains queued touch events and forwards them while the mirror is active.
                    MirrorView mirror = gauge;
                    while (true) {
                        Object next;
                        // The lock is held only to test emptiness and pop one event. Clearing
                        // flushScheduled in the same locked step means nothing can be queued under
                        // this lock between the empty check and the flag change.
                        synchronized (mirror.touchQueue) {
                            if (mirror.touchQueue.isEmpty()) {
                                mirror.flushScheduled = false;
                                next = null;
                            } else {
                                next = mirror.touchQueue.removeFirst();
                            }
                        }
                        MotionEvent event = (MotionEvent) next;
                        if (event == null) {
                            return;
                        }
                        try {
                            BinderSource source = mirror.frameHandle;
                            // Events are skipped, not re-queued, when the mirror is inactive,
                            // released, has no frame handle, or has handleId 0.
                            if (mirror.active && !mirror.released && source != null && mirror.handleId != 0) {
                                RemoteRequest request = new RemoteRequest(mirror, event, 1);
                                // Transaction code 4 carries the touch through a RemoteRequest
                                // with mode 1.
                                DeviceDiagnostics.transact(source.binder, 4, request).recycle();
                            }
                        } catch (Exception e) {
                            // A failed send resets the frame and posts action 7 to record the
                            // error. The loop keeps draining, so later queued events go through
                            // the same checks.
                            mirror.reportError(e, "dokun");
                            mirror.resetFrame();
                            mirror.handler.post(new GaugeActionTask(mirror, 7));
                        } finally {
                            // Each dequeued event is recycled exactly once here, whether it was
                            // sent, skipped or failed, so the queue owns the events it holds.
                            event.recycle();
                        }
                    }
                }
            case 7:
                {
                    MirrorView mirror = gauge;
                    if (!mirror.released) {
                        CleanupWorker error = CleanupWorker.HATA;
                        if (mirror.pendingMode == null) {
                            mirror.pendingMode = error;
                        }
                        mirror.layoutCallback.invoke(Boolean.valueOf(false));
                    }
                    return;
                }
            default:
                {
                    // Re-checks the display binding and resets the frame when it no longer matches.
                    MirrorView mirror = gauge;
                    try {
                        BinderSource source = mirror.frameHandle;
                        Object displayInfo;
                        try {
                            displayInfo = DeviceDiagnostics.getDisplayInfo(mirror.channelId);
                        } catch (Throwable t) {
                            displayInfo = Q3.a_2.m(t);
                        }
                        // A Kotlin Result failure counts as no window, which leads to display id
                        // -1 and zero sizes below.
                        BinderSource window = (BinderSource) (displayInfo instanceof kotlin.Result.Failure ? null : displayInfo);
                        CacheHolder holder = CacheHolder.instance;
                        IBinder aBinder = source != null ? source.binder : null;
                        long aEpoch = source != null ? source.epoch : 0;
                        int aWidth = source != null ? source.width : 0;
                        int aHeight = source != null ? source.height : 0;
                        IBinder bBinder = window != null ? window.binder : null;
                        long bEpoch = window != null ? window.epoch : zero;
                        int bDisplayId = window != null ? window.displayId : -1;
                        int bWidth = window != null ? window.width : 0;
                        int bHeight = window != null ? window.height : 0;
                        // Any difference between the current frame handle and the fresh display
                        // info forces a reset, and binders are compared by identity. For example,
                        // the same binder and epoch with width 1280 against 1920 still resets. A
                        // missing handle or missing display info always resets.
                        if (aBinder == null || bBinder == null || aBinder != bBinder || aEpoch != bEpoch || bDisplayId < 0 || aWidth != bWidth || aHeight != bHeight) {
                            mirror.resetFrame();
                            // The visibility runnable gets true only for a positive display id.
                            // Display id 0 can reach here through another mismatch and then posts
                            // false.
                            boolean active = window != null && window.displayId > 0;
                            mirror.handler.post(new VisibilityRunnable(mirror, active));
                        }
                    } finally {
                        // Runs on every path, including exceptions, so initialized is never left
                        // set after this branch.
                        mirror.initialized.set(false);
                    }
                    return;
                }
        }
    }

    /**
     * Ignores the ActionRunnable argument and always selects action 8, the display re-check.
     */
    public GaugeActionTask(MirrorView gauge, ActionRunnable p_) {
        this.action = 8;
        this.gauge = gauge;
    }

    public GaugeActionTask(MirrorView gauge, int action) {
        this.action = action;
        this.gauge = gauge;
    }
}
