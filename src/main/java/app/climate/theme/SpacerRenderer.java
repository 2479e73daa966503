/*
 * Replays ComponentUtils.sizedContent with the stored size, modifier and composable style. invoke
 * casts its first argument to Composer and passes changedFlags with bit 0 set through K.d_2.g0.
 * Unlike the sibling renderers it keeps no defaultFlags, so sizedContent receives a single flag
 * int.
 */
package app.climate.theme;

import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SpacerRenderer implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final float size;
    public final androidx.compose.ui.Modifier modifier;
    public final ComposableLambda style;
    public final int changedFlags;

    public SpacerRenderer(float size, androidx.compose.ui.Modifier modifier, ComposableLambda style, int changedFlags) {
        this.size = size;
        this.modifier = modifier;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object input1, Object input2) {
        Composer composer = (Composer) input1;
        ((Integer) input2).intValue();
        int flags = K.d_2.g0(this.changedFlags | 1);
        float size = this.size;
        androidx.compose.ui.Modifier modifier = this.modifier;
        ComposableLambda style = this.style;
        ComponentUtils.sizedContent(size, modifier, style, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
