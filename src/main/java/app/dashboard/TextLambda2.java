package app.dashboard;

import app.torvetro.ui.BatteryScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * The Object-typed fields change meaning with mode. Mode 0 expects text as D0.f_2, mode 1 as
 * String, and any other mode expects W.q, d0.u_2 and S.a_2 in text, style and brush.
 */
public final class TextLambda2 implements O3.e_2 {
    public final int mode;
    public final Object text;
    public final Object style;
    public final Object brush;
    public final float x;
    public final float y;
    public final int flags;
    public final int steps;

    /**
     * Intended for modes 0 and 1. In mode 0 text must really be a D0.f_2, because a plain
     * CharSequence fails the cast in invoke.
     */
    public TextLambda2(CharSequence text, D0.L_2 style, c0.c_2 brush, float x, float y, int flags, int steps, int mode) {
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
                DashboardPainter.drawCellTextBlock((D0.f_2) this.text, (D0.L_2) this.style, (c0.c_2) this.brush, this.x, this.y, (Composer) composer, K.d_2.g0(this.flags | 1), this.steps);
                break;
            case 1:
                DashboardPainter.drawCellText((String) this.text, (D0.L_2) this.style, (c0.c_2) this.brush, this.x, this.y, (Composer) composer, K.d_2.g0(this.flags | 1), this.steps);
                break;
            default:
                int tlb11 = this.flags | 1;
                Composer composer11 = (Composer) composer;
                BatteryScreens.DrawnBox(this.x, this.y, (W.q) this.text, (d0.u_2) this.style, (ComposableLambda) this.brush, composer11, K.d_2.g0(tlb11), this.steps);
                break;
        }
        return A3.o_2.a;
    }

    /**
     * Always selects mode 2, the BatteryScreens.DrawnBox path, so the field types match the casts
     * made there.
     */
    public TextLambda2(float x, float y, W.q text, d0.u_2 style, ComposableLambda brush, int flags, int steps) {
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
