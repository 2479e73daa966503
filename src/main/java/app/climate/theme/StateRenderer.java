/*
 * Replays one ComponentUtils.paddedContainer call with the stored modifier, content callback,
 * padding values, weight and composable. invoke casts its first argument to Composer and unboxes
 * the second without using it. It passes changedFlags with bit 0 set through K.d_2.g0, while
 * defaultFlags goes through unchanged.
 */
package app.climate.theme;

import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class StateRenderer implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 content;
    /**
     * Despite its name, state holds the constructor's paddingValues argument; likewise, style
     * holds composableLambda.
     */
    public final androidx.compose.foundation.layout.PaddingValues state;
    public final float weight;
    public final ComposableLambda style;
    public final int changedFlags;
    public final int defaultFlags;

    public StateRenderer(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 content, androidx.compose.foundation.layout.PaddingValues paddingValues, float weight, ComposableLambda composableLambda, int changedFlags, int defaultFlags) {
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
        final int flags = K.d_2.g0(this.changedFlags | 1);
        final androidx.compose.ui.Modifier modifier = this.modifier;
        final kotlin.jvm.functions.Function0 content = this.content;
        final androidx.compose.foundation.layout.PaddingValues state = this.state;
        final float weight = this.weight;
        final ComposableLambda composableLambda = this.style;
        final int defaultFlags = this.defaultFlags;
        // Argument order matches the field order, with the composer and both flag ints last; the
        // PaddingValues value sits third, between content and weight.
        ComponentUtils.paddedContainer(modifier, content, state, weight, composableLambda, composer, flags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
