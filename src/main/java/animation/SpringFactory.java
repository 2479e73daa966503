package animation;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** animateFloatAsState, in its compiled form, under the name its callers use. */
public final class SpringFactory {
    private SpringFactory() {
    }

    /** animateFloatAsState(targetValue, animationSpec, label); the default mask keeps the library positions. */
    public static State animateFloat(float targetValue, AnimationSpec animationSpec, String label, Composer composer,
            int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer, changed,
                defaults);
    }
}
