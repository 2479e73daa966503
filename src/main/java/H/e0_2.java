package H;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Material 3 Icon (IconKt) under its shrunk name, in its compiled form. */
public final class e0_2 {
    private e0_2() {
    }

    public static void a(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        Material3Bridges.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** The same with a boxed Color tint (the palettes hand out Color). */
    public static void a(ImageVector imageVector, String contentDescription, Modifier modifier,
            androidx.compose.ui.graphics.Color tint, Composer composer, int changed, int defaults) {
        a(imageVector, contentDescription, modifier, d0.u_2.unbox(tint), composer, changed, defaults);
    }
}
