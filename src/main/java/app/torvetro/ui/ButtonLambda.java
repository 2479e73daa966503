/*
 * Holds the arguments of one button-like composable and, when invoked with a Composer, calls it
 * again with them. The kind picks which of three composables runs. Kind 0 calls
 * VideoPlayerUi.showLabelChip, kind 1 calls ComposeScreens.ListItemRow, and any other value calls
 * CommonUi.IconButtonWithLabel. All three receive the same argument set.
 */
package app.torvetro.ui;

import app.common.CommonUi;
import androidx.compose.runtime.Composer;

public final class ButtonLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Chosen at construction. The second constructor always sets it to 2, so those instances
     * always take the default branch.
     */
    public final int kind;
    public final androidx.compose.ui.graphics.vector.ImageVector theme;
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * Takes the title before the vector and lets the caller pick kind through the last parameter.
     * i becomes changedBits and i2 becomes flags.
     */
    public ButtonLambda(String str, androidx.compose.ui.graphics.vector.ImageVector theme, boolean z, boolean z2, kotlin.jvm.functions.Function0 onClick, int i, int i2, int i3) {
        this.kind = i3;
        this.title = str;
        this.theme = theme;
        this.enabled = z;
        this.visible = z2;
        this.onClick = onClick;
        this.changedBits = i;
        this.flags = i2;
    }

    /**
     * Stores the same fields, with vector and title swapped in the parameter list, and always
     * builds kind 2, the CommonUi.IconButtonWithLabel branch.
     */
    public ButtonLambda(androidx.compose.ui.graphics.vector.ImageVector theme, String str, boolean z, boolean z2, kotlin.jvm.functions.Function0 onClick, int i, int i2) {
        this.kind = 2;
        this.theme = theme;
        this.title = str;
        this.enabled = z;
        this.visible = z2;
        this.onClick = onClick;
        this.changedBits = i;
        this.flags = i2;
    }

    /**
     * The low bit is set on these bits, they pass through K.d_2.g0, and the result is the first
     * argument of each call. flags is passed unchanged as the second.
     */
    public final int changedBits;
    public final int flags;

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj must be a Composer. obj2 is cast to Integer, which fails on null or another
                // type, but its value is not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = K.d_2.g0(this.changedBits | 1);
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                int i = this.flags;
                String str = this.title;
                VideoPlayerUi.showLabelChip(updateChangedFlags, i, composer, onClick, this.theme, str, this.enabled, this.visible);
                return kotlin.Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = K.d_2.g0(this.changedBits | 1);
                kotlin.jvm.functions.Function0 onClick2 = this.onClick;
                int i2 = this.flags;
                String str2 = this.title;
                ComposeScreens.ListItemRow(updateChangedFlags2, i2, composer2, onClick2, this.theme, str2, this.enabled, this.visible);
                return kotlin.Unit.INSTANCE;

            // Reached for kind 2 and for any value outside 0 and 1, including negative ones.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = K.d_2.g0(this.changedBits | 1);
                CommonUi.IconButtonWithLabel(updateChangedFlags3, this.flags, composer3, this.onClick, this.theme, this.title, this.enabled, this.visible);
                return kotlin.Unit.INSTANCE;
        }
    }
}
