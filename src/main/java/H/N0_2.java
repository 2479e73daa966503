package H;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Material 3 indeterminate CircularProgressIndicator under its shrunk name, in its compiled form. */
public final class N0_2 {
    private N0_2() {
    }

    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        Material3Bridges.circularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer,
                changed, defaults);
    }

    /** The same with a boxed Color (the palettes hand out Color). */
    public static void a(Modifier modifier, androidx.compose.ui.graphics.Color color, float strokeWidth, long trackColor,
            int strokeCap, Composer composer, int changed, int defaults) {
        a(modifier, d0.u_2.unbox(color), strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }
}
