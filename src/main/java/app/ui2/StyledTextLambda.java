/*
 * Recomposition lambda that calls a text composable again with stored arguments. Kinds 0 and 1
 * call MathUtils.renderText with a TextStyle, and kind 2 calls AppScreenFunctions.drawStyledLabel
 * with a second string. The changed argument is ignored: the stored flags, with their low bit set,
 * go through K.d_2.g0, and padding is passed as the last int.
 */
package app.ui2;

import app.recording.AppScreenFunctions;
import app.recording.MathUtils;
import androidx.compose.runtime.Composer;

public final class StyledTextLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final String text;
    /**
     * Holds a TextStyle from the first constructor or a String from the second; invoke casts it
     * according to kind.
     */
    public final Object style;
    public final long sizeValue;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public final int padding;

    /**
     * kind is the last argument and must be 0 or 1 here. Any other value reaches the branch that
     * casts style to String, which throws ClassCastException on a TextStyle.
     */
    public StyledTextLambda(String text, androidx.compose.ui.text.TextStyle textStyle, long j, androidx.compose.ui.Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.text = text;
        this.style = textStyle;
        this.sizeValue = j;
        this.modifier = modifier;
        this.flags = i;
        this.padding = i2;
    }

    /**
     * Always kind 2. Note that sizeValue comes after modifier here, matching drawStyledLabel's
     * argument order.
     */
    public StyledTextLambda(String text, String str, androidx.compose.ui.Modifier modifier, long j, int i, int i2) {
        this.kind = 2;
        this.text = text;
        this.style = str;
        this.modifier = modifier;
        this.sizeValue = j;
        this.flags = i;
        this.padding = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Kinds 0 and 1 take the same steps; for example, stored flags 4 become 5
                    // before K.d_2.g0.
                    int updatedFlags = K.d_2.g0(this.flags | 1);
                    androidx.compose.ui.Modifier modifier = this.modifier;
                    int defaults = this.padding;
                    MathUtils.renderText(this.text, (androidx.compose.ui.text.TextStyle) this.style, this.sizeValue, modifier, composer, updatedFlags, defaults);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedFlags = K.d_2.g0(this.flags | 1);
                    androidx.compose.ui.Modifier modifier = this.modifier;
                    int defaults = this.padding;
                    MathUtils.renderText(this.text, (androidx.compose.ui.text.TextStyle) this.style, this.sizeValue, modifier, composer, updatedFlags, defaults);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedFlags = K.d_2.g0(this.flags | 1);
                    String str = (String) this.style;
                    long j = this.sizeValue;
                    int defaults = this.padding;
                    // Passes modifier before the size, which is the reverse of the renderText
                    // calls above.
                    AppScreenFunctions.drawStyledLabel(this.text, str, this.modifier, j, composer, updatedFlags, defaults);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
