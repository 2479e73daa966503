/*
 * Stores the arguments of one DashboardPainter.drawCellBadge call and replays them with the
 * Composer passed to invoke, ignoring invoke's second argument. Both mode branches make the
 * identical call, so mode has no effect.
 */
package app.dashboard;
import androidx.compose.runtime.Composer;

public final class GaugeDrawLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final GaugeData state;
    public final androidx.compose.ui.geometry.Rect bounds;
    public final int count;
    public final long color;
    public final long backgroundColor;
    public final androidx.compose.ui.graphics.Color shape;
    public final float progress;
    public final int changed;
    public final int defaultFlags;

    public GaugeDrawLambda(GaugeData state, androidx.compose.ui.geometry.Rect bounds, int count, long color, long backgroundColor, androidx.compose.ui.graphics.Color shape, float progress, int changed, int defaultFlags, int mode) {
        this.mode = mode;
        this.state = state;
        this.bounds = bounds;
        this.count = count;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.progress = progress;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // changed gets bit 0 set before K.d_2.g0, and defaultFlags passes through as
                // stored. All fields are final, so repeated invocations pass identical arguments.
                DashboardPainter.drawCellBadge(this.state, this.bounds, this.count, this.color, this.backgroundColor, this.shape, this.progress, composer, K.d_2.g0(this.changed | 1), this.defaultFlags);
                break;
            default:
                Composer composer3 = (Composer) obj;
                DashboardPainter.drawCellBadge(this.state, this.bounds, this.count, this.color, this.backgroundColor, this.shape, this.progress, composer3, K.d_2.g0(this.changed | 1), this.defaultFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
