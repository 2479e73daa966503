/*
 * Stores the arguments of one DashboardPainter.drawBadge call and replays them with the Composer
 * passed to invoke, ignoring invoke's second argument. The field named shape is a Color and ratio
 * a boxed Float, and both are passed through unchanged.
 */
package app.dashboard;
import androidx.compose.runtime.Composer;

public final class GaugeRenderLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final int alignment;
    public final long color;
    public final long backgroundColor;
    public final androidx.compose.ui.graphics.Color shape;
    public final Float ratio;
    public final int changed;
    public final int defaultFlags;

    public GaugeRenderLambda(String text, androidx.compose.ui.Modifier modifier, float size, int alignment, long color, long backgroundColor, androidx.compose.ui.graphics.Color shape, Float ratio, int changed, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.size = size;
        this.alignment = alignment;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.ratio = ratio;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed has bit 0 forced on before it goes through K.d_2.g0, while defaultFlags is
        // passed as stored. The final fields make each replay identical.
        DashboardPainter.drawBadge(this.text, this.modifier, this.size, this.alignment, this.color, this.backgroundColor, this.shape, this.ratio, composer, K.d_2.g0(this.changed | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
