package b3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** foundation Canvas in its compiled form (modifier, onDraw, composer, changed), for b3.x_2.d. */
final class CanvasBridge {
    private CanvasBridge() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void canvas(Modifier modifier, kotlin.jvm.functions.Function1 onDraw, Composer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
