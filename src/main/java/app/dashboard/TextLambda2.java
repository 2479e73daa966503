/*
 * Replays one of three composable calls by mode: 0 draws DashboardPainter.drawCellTextBlock, 1
 * draws DashboardPainter.drawCellText, and any other mode draws BatteryScreens.DrawnBox. The text,
 * style and brush fields are typed Object so the DrawnBox case can keep a Modifier, a Color and a
 * ComposableLambda in the same slots.
 */
package app.dashboard;

import app.torvetro.ui.BatteryScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class TextLambda2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final Object text;
    public final Object style;
    public final Object brush;
    public final float x;
    public final float y;
    public final int flags;
    public final int steps;

    /**
     * The mode comes from the caller. For mode 0, text must be an AnnotatedString; for mode 1 it
     * must be a String, or the cast in invoke throws ClassCastException.
     */
    public TextLambda2(CharSequence text, androidx.compose.ui.text.TextStyle style, androidx.compose.ui.geometry.Rect brush, float x, float y, int flags, int steps, int mode) {
        this.mode = mode;
        this.text = text;
        this.style = style;
        this.brush = brush;
        this.x = x;
        this.y = y;
        this.flags = flags;
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.mode) {
            case 0:
                // Every branch sets bit 0 of flags before K.d_2.g0 and passes steps unchanged.
                DashboardPainter.drawCellTextBlock((androidx.compose.ui.text.AnnotatedString) this.text, (androidx.compose.ui.text.TextStyle) this.style, (androidx.compose.ui.geometry.Rect) this.brush, this.x, this.y, (Composer) composer, K.d_2.g0(this.flags | 1), this.steps);
                break;
            case 1:
                DashboardPainter.drawCellText((String) this.text, (androidx.compose.ui.text.TextStyle) this.style, (androidx.compose.ui.geometry.Rect) this.brush, this.x, this.y, (Composer) composer, K.d_2.g0(this.flags | 1), this.steps);
                break;
            default:
                int tlb11 = this.flags | 1;
                Composer composer11 = (Composer) composer;
                BatteryScreens.DrawnBox(this.x, this.y, (androidx.compose.ui.Modifier) this.text, (androidx.compose.ui.graphics.Color) this.style, (ComposableLambda) this.brush, composer11, K.d_2.g0(tlb11), this.steps);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Fixes mode 2, the DrawnBox branch. text holds the Modifier, style the Color and brush the
     * ComposableLambda.
     */
    public TextLambda2(float x, float y, androidx.compose.ui.Modifier text, androidx.compose.ui.graphics.Color style, ComposableLambda brush, int flags, int steps) {
        this.mode = 2;
        this.x = x;
        this.y = y;
        this.text = text;
        this.style = style;
        this.brush = brush;
        this.flags = flags;
        this.steps = steps;
    }
}
