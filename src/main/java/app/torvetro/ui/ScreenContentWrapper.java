/*
 * Keeps the arguments of one DashboardComponents.TextIconButton call and repeats it with the
 * Composer Compose supplies. The title, booleans, ImageVector, Modifier and click handler are
 * passed in constructor order. The two flag words are handled differently: only the first gets bit
 * 1 and updateChangedFlags.
 */
package app.torvetro.ui;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenContentWrapper implements Function2<Object, Object, Object> {
    public final String title;
    public final boolean enabled;
    /**
     * Holds the ImageVector, passed third to TextIconButton.
     */
    public final ImageVector modifier;
    /**
     * Holds the Modifier, passed fourth.
     */
    public final Modifier theme;
    public final boolean expanded;
    public final boolean visible;
    public final Function0 onClick;
    /**
     * Rewritten with bit 1 set on each replay, but the stored value stays the same.
     */
    public final int changed;
    /**
     * Forwarded unchanged.
     */
    public final int changedFlags;

    public ScreenContentWrapper(String str, boolean z, ImageVector imageVector, Modifier modifier2, boolean z2, boolean z3, Function0 function0, int i, int i2) {
        this.title = str;
        this.enabled = z;
        this.modifier = imageVector;
        this.theme = modifier2;
        this.expanded = z2;
        this.visible = z3;
        this.onClick = function0;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument is cast to Number, but its value is ignored.
        DashboardComponents.TextIconButton(this.title, this.enabled, this.modifier, this.theme, this.expanded, this.visible, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
