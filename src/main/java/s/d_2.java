package s;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Merged layout functions under their shrunk name: BoxWithConstraints and Spacer. */
public final class d_2 {
    private d_2() {
    }

    public static void a(Modifier modifier, Alignment contentAlignment, boolean propagateMinConstraints,
            Function3 content,
            Composer composer, int changed, int defaults) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content, composer,
                changed, defaults);
    }

    /** Spacer(modifier); the shrunk form takes the composer first and no change flags. */
    public static void b(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
