/*
 * Pairs a fade's target alpha with the spec that animates it.
 */
package animation

import androidx.compose.animation.core.FiniteAnimationSpec

data class Fade(val alpha: Float, val animationSpec: FiniteAnimationSpec<Float>)
