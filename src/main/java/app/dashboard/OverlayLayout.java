/*
 * FrameLayout whose mode decides how it handles accessibility and touch. Modes 0 and 1 refuse
 * every accessibility event a child asks to send, mode 2 forwards each touch event over a Binder
 * and consumes it, and other modes behave as a plain FrameLayout. The Compose constructor fixes
 * mode 0 and stacks a centred SpeedGaugeView over the Compose view.
 */
package app.dashboard;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import app.torvetro.arac.gosterge.DashboardOverlay;

public class OverlayLayout extends FrameLayout {
    public final int mode;

    public OverlayLayout(Context ctx, int mode) {
        super(ctx);
        this.mode = mode;
    }

    public OverlayLayout(Context ctx, androidx.compose.ui.platform.ComposeView gostergeUi) {
        super(ctx);
        mode = 0;
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        addView(gostergeUi, new LayoutParams(-1, -1));

        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        // The gauge takes 26% of the display width and 42% of its height; 1920×1080 gives 499×453
        // after truncation. Each side is raised to at least 1 px.
        int wid = (int) (dm.widthPixels * 0.26f);
        int hei = (int) (dm.heightPixels * 0.42f);
        addView(new SpeedGaugeView(ctx),
                new LayoutParams(wid >= 1 ? wid : 1, hei >= 1 ? hei : 1, Gravity.CENTER));
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {
        switch (mode) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return super.onRequestSendAccessibilityEvent(child, event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (mode) {
            case 2: {
                // Forward the touch one-way to the overlay binder and consume it
                IBinder b = DashboardOverlay.binder;
                if (b != null) {
                    Parcel out = Parcel.obtain();
                    try {
                        out.writeInterfaceToken("app.torvetro.arac.gosterge.ortu.v1");
                        ev.writeToParcel(out, 0);
                        // One-way transaction code 1 does not wait for a reply. Any exception
                        // while writing or sending is dropped, and the event is still consumed.
                        b.transact(1, out, null, IBinder.FLAG_ONEWAY);
                    } catch (Exception ignored) {
                    } finally {
                        out.recycle();
                    }
                }
                return true;
            }
            default:
                return super.dispatchTouchEvent(ev);
        }
    }
}
