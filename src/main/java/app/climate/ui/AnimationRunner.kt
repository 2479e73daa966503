package app.climate.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring

/** [animatable]'ı yaylı bir animasyonla 1f değerine götürür. */
internal class AnimationRunner(
    private val animatable: Animatable<Float, *>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The compiled suspend-lambda shape: the continuation slot is empty when the runner is made. */
    constructor(animatable: Animatable<Float, *>, completion: kotlin.coroutines.Continuation<*>?) : this(animatable)

    /** Run as an effect block, it plays the animation below. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = animate()

    /**
     * A damping ratio below 1 lets the value overshoot 1f slightly before settling.
     */
    suspend fun animate() {
        animatable.animateTo(1f, spring(dampingRatio = 0.86f, stiffness = 400f))
    }
}
