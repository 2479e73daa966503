/*
 * Holds the arguments of one ComponentUtils.titledCard call and replays that call when Compose
 * invokes this object. The arguments are a label, a value text, a packed colour, a modifier, two
 * Function3 callbacks, an enabled flag and a composable style. The second invoke argument is cast
 * and unboxed but not used. The flags passed on are changedFlags with bit 0 set through K.d_2.g0,
 * and defaultFlags is forwarded as stored.
 */
package app.climate.theme;

import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ValueRenderer implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final String label;
    public final String value;
    /**
     * color is a primitive long, so unlike a boxed Color it cannot be null.
     */
    public final long color;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function3 onClick;
    public final kotlin.jvm.functions.Function3 onLongClick;
    public final boolean enabled;
    public final ComposableLambda style;
    public final int changedFlags;
    public final int defaultFlags;

    public ValueRenderer(String label, String value, long color, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 onClick, kotlin.jvm.functions.Function3 onLongClick, boolean enabled, ComposableLambda style, int changedFlags, int defaultFlags) {
        this.label = label;
        this.value = value;
        this.color = color;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.style = style;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object input1, Object input2) {
        Composer composer = (Composer) input1;
        ((Integer) input2).intValue();
        final int flags = K.d_2.g0(this.changedFlags | 1);
        final String label = this.label;
        final String value = this.value;
        final long color = this.color;
        final androidx.compose.ui.Modifier modifier = this.modifier;
        final kotlin.jvm.functions.Function3 onClick = this.onClick;
        final kotlin.jvm.functions.Function3 onLongClick = this.onLongClick;
        final boolean enabled = this.enabled;
        final ComposableLambda style = this.style;
        final int defaultFlags = this.defaultFlags;
        // label and value go first, in that order; swapping them would still compile because both
        // are Strings.
        ComponentUtils.titledCard(label, value, color, modifier, onClick, onLongClick, enabled, style, composer, flags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
