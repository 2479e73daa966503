package app.climate.ui

class AnimatedProgressJob(
    private val animatable: androidx.compose.animation.core.Animatable<*, *>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The compiled suspend-lambda shape: the continuation slot is empty when the job is created. */
    constructor(animatable: androidx.compose.animation.core.Animatable<*, *>, completion: kotlin.coroutines.Continuation<*>?) : this(animatable)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Reset to 0, then animate to 144 over 3600 ms.
        @Suppress("UNCHECKED_CAST")
        (this.animatable as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>).snapTo(0.0f)
        // 3600 ms over 144 units averages 25 ms per unit.
        val spec = m.f_2.n(3600, 0, androidx.compose.animation.core.FastOutLinearInEasing, 2)
        m.e_2.c(this.animatable, 144.0f, spec, null, 12)
    }
}
