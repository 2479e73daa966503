package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** A dial needle's animated value (the road dial's rightNeedle / leftNeedle, see app.dashboard.needleFraction). */
typealias GaugeState = AnimationState<Float, AnimationVector1D>

/** The dial's intro sweep (0..1) that raises both needles once when the dial appears (app.dashboard.needleFraction). */
typealias GaugeSweep = Animatable<Float, AnimationVector1D>
