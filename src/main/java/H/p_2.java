package H;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.SkikoMenu_skikoKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Material 3 DropdownMenuItem under its shrunk name, in its compiled form. */
public final class p_2 {
    private p_2() {
    }

    public static void b(Function2 text, Function0 onClick,
            Modifier modifier, Function2 leadingIcon,
            Function2 trailingIcon, boolean enabled, MenuItemColors colors,
            PaddingValues contentPadding, MutableInteractionSource interactionSource, Composer composer, int changed,
            int defaults) {
        SkikoMenu_skikoKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors,
                contentPadding, interactionSource, composer, changed, defaults);
    }
}
