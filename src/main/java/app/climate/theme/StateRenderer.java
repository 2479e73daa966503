package app.climate.theme;

import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Replays paddedContainer with captured arguments. The constructor parameters paddingValues and
 * composableLambda are stored in the fields state and style.
 */
public final class StateRenderer implements O3.e_2 {

    public final W.q modifier;
    public final O3.a_2 content;
    public final s.d0_2 state;
    public final float weight;
    public final ComposableLambda style;
    public final int changedFlags;
    public final int defaultFlags;

    public StateRenderer(W.q modifier, O3.a_2 content, s.d0_2 paddingValues, float weight, ComposableLambda composableLambda, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.content = content;
        this.state = paddingValues;
        this.weight = weight;
        this.style = composableLambda;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object input1, Object input2) {
        Composer composer = (Composer) input1;
        ((Integer) input2).intValue();
        // Bit 1 is always ORed into the captured changedFlags. input2 must be an Integer, but only
        // its type matters.
        final int flags = K.d_2.g0(this.changedFlags | 1);
        final W.q modifier = this.modifier;
        final O3.a_2 content = this.content;
        final s.d0_2 state = this.state;
        final float weight = this.weight;
        final ComposableLambda composableLambda = this.style;
        final int defaultFlags = this.defaultFlags;
        ComponentUtils.paddedContainer(modifier, content, state, weight, composableLambda, composer, flags, defaultFlags);
        return A3.o_2.a;
    }
}
