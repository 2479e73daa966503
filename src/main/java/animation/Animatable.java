package animation;

import androidx.compose.animation.core.AnimationSpec;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Animatable's animateTo with its compiled default mask, under the name its callers use. */
public final class Animatable {
    private Animatable() {
    }

    /** animateTo(targetValue, animationSpec, initialVelocity); a set bit 2 keeps the current velocity. */
    public static Object c(androidx.compose.animation.core.Animatable animatable, Object targetValue, AnimationSpec animationSpec, Object initialVelocity,
            Continuation continuation, int defaults) {
        Object velocity = (defaults & 4) != 0 ? animatable.getVelocity() : initialVelocity;
        return animatable.animateTo(targetValue, animationSpec, velocity, (Function1) null, continuation);
    }
}
