package app.dashboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the coroutine that decides whether to use animated or static speed updates.
 *
 * When animation is enabled, the animation is run via [GaugeAnimator]. Otherwise
 * the animator's animated speed is directly set to the current (rounded) speed.
 */
internal fun animateValueSuspend(
    useAnimation: Boolean,
    animator: GaugeAnimator,
    valueState: MutableState<Float>,
    lowerState: MutableState<Float>,
    upperState: MutableState<Float>,
    durationMillis: Long
): suspend CoroutineScope.() -> Unit = {
    if (useAnimation) {
        // The getters are lambdas, so each read during the animation sees the state's latest value
        // rather than the value when the coroutine started.
        animator.runAnimation(
            getRatio = { lowerState.value },
            getRPM = { upperState.value },
            getSpeed = { valueState.value },
            durationMillis = durationMillis
        )
    } else {
        // Without animation the value goes through roundToStep before reaching the animator.
        animator.animatedSpeed.floatValue = roundToStep(valueState.value)
    }
}
