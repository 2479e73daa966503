/*
 * Animates from 0 to 1 over 300 ms, passing each frame to a block built from the state, its
 * starting value and the offset.
 */
package app.torvetro.ui

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween

/** Mevcut degerden baslayan, 300 ms'lik 0→1 ilerlemeli adim animasyonu. */
internal suspend fun gaugeStepAnimation(state: StepState, offset: androidx.compose.ui.geometry.Offset) {
    val start = state.current()
    val spec = tween<Float>(300)
    animate(0f, 1f, animationSpec = spec, block = BackdropOuterHost(state, start, offset))
}
