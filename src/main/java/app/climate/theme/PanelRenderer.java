/*
 * Holds nine stored values for one ComponentUtils.drawLabeledText call: title, modifier, vector,
 * two colours, elevation, content and two flag ints. It replays the call when invoked with a
 * Composer. The second invoke argument is cast to Integer and unboxed, but its value is not used.
 * The flags come from the stored changedFlags with bit 0 set through K.d_2.g0, and defaultFlags
 * passes through unchanged.
 */
package app.climate.theme;

import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;

public final class PanelRenderer implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.graphics.vector.ImageVector shape;
    /**
     * startColor and endColor are boxed Color references, not packed longs, so they can hold null;
     * drawLabeledText receives them exactly as stored.
     */
    public final androidx.compose.ui.graphics.Color startColor;
    public final androidx.compose.ui.graphics.Color endColor;
    public final float elevation;
    public final kotlin.jvm.functions.Function0 content;
    public final int changedFlags;
    public final int defaultFlags;

    public PanelRenderer(String title, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.vector.ImageVector shape, androidx.compose.ui.graphics.Color startColor, androidx.compose.ui.graphics.Color endColor, float elevation, kotlin.jvm.functions.Function0 content, int changedFlags, int defaultFlags) {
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
        final int flags = K.d_2.g0(this.changedFlags | 1);
        final String title = this.title;
        final androidx.compose.ui.Modifier modifier = this.modifier;
        final androidx.compose.ui.graphics.vector.ImageVector shape = this.shape;
        final androidx.compose.ui.graphics.Color startColor = this.startColor;
        final androidx.compose.ui.graphics.Color endColor = this.endColor;
        final float elevation = this.elevation;
        final kotlin.jvm.functions.Function0 content = this.content;
        final int defaultFlags = this.defaultFlags;
        // The argument order follows the field order exactly, with the composer and the two flag
        // ints appended last.
        ComponentUtils.drawLabeledText(title, modifier, shape, startColor, endColor, elevation, content, composer, flags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
