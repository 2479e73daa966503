package app.torvetro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.withFrameNanos
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * HueAnimationLambda's mode 0, a LifecycleStartEffect body: once started, [scope] runs the frame step of mode 1
 * (the hue in [hueState] turns at [speed], the level eases towards [valueState]) and [animation] shows the eased
 * level; the running job is kept in [jobState] and cancelled on stop or dispose. Nothing in the tree builds
 * mode 0 yet: the steps are mode 1's, the start/stop pairing is what the effect scope asks for.
 */
internal fun LifecycleStopCleanup(
    effect: LifecycleStartStopEffectScope,
    scope: CoroutineScope,
    valueState: MutableState<*>,
    animation: Animatable<*, *>,
    hueState: MutableState<*>,
    speed: Float,
    jobState: MutableState<*>,
): LifecycleStopOrDisposeEffectResult {
    @Suppress("UNCHECKED_CAST")
    val level = animation as Animatable<Float, AnimationVector1D>
    val job = scope.launch {
        val lastFrame = Ref.LongRef()
        val eased = Ref.FloatRef().apply { element = level.value }
        val shown = mutableFloatStateOf(level.value)
        while (true) {
            withFrameNanos(HueAnimationLambda(lastFrame, hueState as MutableFloatState, speed, eased, valueState, shown))
            level.snapTo(shown.floatValue)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (jobState as MutableState<Any?>).value = job
    return effect.onStopOrDispose {
        job.cancel()
        jobState.value = null
    }
}
