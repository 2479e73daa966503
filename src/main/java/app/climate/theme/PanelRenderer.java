package app.climate.theme;

import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;

/**
 * Replays drawLabeledText in constructor order. startColor and endColor share the type d0.u_2, so
 * swapping them compiles and exchanges the colors. Either may hold any value the caller gave.
 */
public final class PanelRenderer implements O3.e_2 {

    public final String title;
    public final W.q modifier;
    public final i0.f_2 shape;
    public final d0.u_2 startColor;
    public final d0.u_2 endColor;
    public final float elevation;
    public final O3.a_2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public PanelRenderer(String title, W.q modifier, i0.f_2 shape, d0.u_2 startColor, d0.u_2 endColor, float elevation, O3.a_2 content, int changedFlags, int defaultFlags) {
        this.title = title;
        this.modifier = modifier;
        this.shape = shape;
        this.startColor = startColor;
        this.endColor = endColor;
        this.elevation = elevation;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object input1, Object input2) {
        Composer composer = (Composer) input1;
        ((Integer) input2).intValue();
        // Bit 1 is always ORed into changedFlags. input2 must unbox as an Integer, though only the
        // captured flags reach the call.
        final int flags = K.d_2.g0(this.changedFlags | 1);
        final String title = this.title;
        final W.q modifier = this.modifier;
        final i0.f_2 shape = this.shape;
        final d0.u_2 startColor = this.startColor;
        final d0.u_2 endColor = this.endColor;
        final float elevation = this.elevation;
        final O3.a_2 content = this.content;
        final int defaultFlags = this.defaultFlags;
        ComponentUtils.drawLabeledText(title, modifier, shape, startColor, endColor, elevation, content, composer, flags, defaultFlags);
        return A3.o_2.a;
    }
}
