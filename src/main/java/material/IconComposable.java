package material;

import H.Material3Bridges;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Material 3 Icon (IconKt), in its compiled form, under the name its callers use. */
public final class IconComposable {
    private IconComposable() {
    }

    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        Material3Bridges.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** The same with the tint held either as a Color or as a packed colour. */
    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, Object tint,
            Composer composer, int changed, int defaults) {
        icon(imageVector, contentDescription, modifier, IconTints.packed(tint), composer, changed, defaults);
    }
}
