/*
 * Holds a Composer call deferred with all its arguments, so it can be run later as a two-argument
 * Kotlin function. On invoke, flags selects one of three icon-and-text composables: 0 the button,
 * 1 the row, any other value the card. The second constructor always sets flags to 2, so objects
 * built through it draw the card. Only the first argument, a Composer, is used; the second is
 * ignored.
 */
package app.torvetro.ui;

import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;

public final class IconTextLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int flags;
    public final androidx.compose.ui.graphics.vector.ImageVector palette;
    public final String style;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public IconTextLambda(androidx.compose.ui.graphics.vector.ImageVector palette, String style, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int changed, int flags) {
        this.flags = flags;
        this.palette = palette;
        this.style = style;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * The argument order differs from the other constructor, with style before palette, but each
     * value lands in the same field.
     */
    public IconTextLambda(String style, androidx.compose.ui.graphics.vector.ImageVector palette, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.flags = 2;
        this.style = style;
        this.palette = palette;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.flags) {
            case 0:
                Composer composer = (Composer) obj;
                // In every branch, changed has its low bit set with | 1 and then goes through g0
                // before it reaches the composable, along with the stored click handler, modifier,
                // icon and text.
                Dimens.showIconTextButton(K.d_2.g0(this.changed | 1), composer, this.onClick, this.modifier, this.palette, this.style);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                Dimens.IconTextRow(K.d_2.g0(this.changed | 1), composer2, this.onClick, this.modifier, this.palette, this.style);
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int updateChangedFlags = K.d_2.g0(this.changed | 1);
                ComponentUtils.drawIconTextCard(updateChangedFlags, composer3, this.onClick, this.modifier, this.palette, this.style);
                return unit;
        }
    }
}
