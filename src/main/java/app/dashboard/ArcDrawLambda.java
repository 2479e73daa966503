/*
 * Holds the ten arguments of one DashboardScreen.drawValueText call so the composable can be run
 * again later with only a Composer. invoke ignores its second argument and forwards every stored
 * value to drawValueText.
 */
package app.dashboard;
import androidx.compose.runtime.Composer;

public final class ArcDrawLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final float radius;
    public final float thickness;
    public final float sweep;
    public final int segments;
    public final float angle;
    public final long startTime;
    public final long endTime;
    public final androidx.compose.ui.graphics.Brush brush;
    public final int flags;
    public final int steps;

    public ArcDrawLambda(float radius, float thickness, float sweep, int segments, float angle, long startTime, long endTime, androidx.compose.ui.graphics.Brush brush, int flags, int steps) {
        this.radius = radius;
        this.thickness = thickness;
        this.sweep = sweep;
        this.segments = segments;
        this.angle = angle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.brush = brush;
        this.flags = flags;
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // Sets bit 0 of the stored flags on a local copy before it goes through K.d_2.g0. The
        // field itself is final and unchanged, so every invocation starts from the same value.
        int tlb = this.flags | 1;
        Composer composer0 = (Composer) composer;
        DashboardScreen.drawValueText(this.radius, this.thickness, this.sweep, this.segments, this.angle, this.startTime, this.endTime, this.brush, composer0, K.d_2.g0(tlb), this.steps);
        return kotlin.Unit.INSTANCE;
    }
}
