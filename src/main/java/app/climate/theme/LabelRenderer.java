/*
 * Holds the arguments of one ComponentUtils.labeledAction call and replays that call when Compose
 * invokes this object with a Composer and an int. invoke casts the int but does not use its value.
 * It passes changedFlags with bit 0 set through K.d_2.g0, hands every stored field, the composer
 * and that result to labeledAction, and returns Unit.
 */
package app.climate.theme;

import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class LabelRenderer implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final String text;
    public final kotlin.jvm.functions.Function0 content;
    public final androidx.compose.ui.Modifier modifier;
    public final String contentDescription;
    public final kotlin.jvm.functions.Function3 callback;
    public final ComposableLambda style;
    public final int changedFlags;
    public final int defaultFlags;

    public LabelRenderer(String text, kotlin.jvm.functions.Function0 content, androidx.compose.ui.Modifier modifier, String contentDescription, kotlin.jvm.functions.Function3 callback, ComposableLambda style, int changedFlags, int defaultFlags) {
        this.text = text;
        this.content = content;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.callback = callback;
        this.style = style;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object input1, Object input2) {
        // The first argument must be a Composer and the second an Integer, or these casts throw
        // ClassCastException.
        Composer composer = (Composer) input1;
        ((Integer) input2).intValue();
        // The | 1 sets bit 0 whatever was stored: 6 becomes 7, and 7 stays 7. defaultFlags, by
        // contrast, is passed on untouched.
        final int flags = K.d_2.g0(this.changedFlags | 1);
        final String text = this.text;
        final kotlin.jvm.functions.Function0 content = this.content;
        final androidx.compose.ui.Modifier modifier = this.modifier;
        final String contentDescription = this.contentDescription;
        final kotlin.jvm.functions.Function3 callback = this.callback;
        final ComposableLambda style = this.style;
        final int defaultFlags = this.defaultFlags;
        ComponentUtils.labeledAction(text, content, modifier, contentDescription, callback, style, composer, flags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
