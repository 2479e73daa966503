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
}
