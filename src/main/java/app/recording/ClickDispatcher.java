/*
 * Click listener that routes on type. Type 0 dismisses a RadiusCalculator overlay, 1 invokes a
 * DeviceAction, and any other value invokes a DeferredAction. target must be of the class its type
 * expects, or the cast throws ClassCastException.
 */
package app.recording;

import android.view.View;

import app.transfer.DeferredAction;
import app.transfer.DeviceAction;

public final class ClickDispatcher implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RadiusCalculator radiusCalculator = (RadiusCalculator) this.target;
                kotlin.Pair pair;
                // The check, the move of pendingId into activeId and the reset to 0 all happen
                // under one lock. A second click, or one after close, then sees 0 or closed and
                // does nothing.
                synchronized (radiusCalculator.lock) {
                    if (radiusCalculator.closed || radiusCalculator.pendingId == 0) {
                        return;
                    }
                    radiusCalculator.activeId = radiusCalculator.pendingId;
                    pair = radiusCalculator.buildPair(radiusCalculator.pendingId);
                    radiusCalculator.pendingId = 0;
                }
                VideoFrameThrottle.INSTANCE.reset();
                // viewAttached stops a second removal of a view that is already detached. It is
                // cleared right after the synchronous removal.
                if (radiusCalculator.viewAttached) {
                    radiusCalculator.windowManager.removeViewImmediate(radiusCalculator.overlayView);
                    radiusCalculator.viewAttached = false;
                }
                // The overlay is cleared and the pair released before onDismiss runs, so the
                // callback sees the overlay already gone.
                radiusCalculator.lastOverlay = null;
                RadiusCalculator.release(pair);
                radiusCalculator.onDismiss.invoke();
                return;
            case 1:
                ((DeviceAction) this.target).invoke();
                break;
            default:
                ((DeferredAction) this.target).invoke();
                break;
        }
    }
}
