/*
 * Composable lambda taking a Boolean: it passes AppIcons.activeIcon() when true, or the compass
 * vector otherwise, to H.e0_2.a along with the captured modifier and long value.
 */
package app.torvetro.ui;

import app.climate.theme.AppIcons;
import androidx.compose.runtime.Composer;

public final class ThemeAwareContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final long $bg;
    public final androidx.compose.ui.Modifier $mode;

    public ThemeAwareContent(androidx.compose.ui.Modifier mode, long bg) {
        this.$mode = mode;
        this.$bg = bg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // If the caller gave no change state for the Boolean, 4 is added when it changed and 2
        // when not; e.g. flags 16 with an unchanged value become 18, which meets the skip test
        // below.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(booleanValue) ? 4 : 2;
        }
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            H.e0_2.a(booleanValue ? AppIcons.activeIcon() : (androidx.compose.ui.graphics.vector.ImageVector) AppIcons.compass.getValue(), null, this.$mode, this.$bg, composer, 48, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
