package app.climate.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun animateScaleDown(fadeAnim: Animatable<Float, AnimationVector1D>) {
    // Linear fade to 0 over 60 seconds; 60_000 fits in an Int.
    fadeAnim.animateTo(0f, tween(durationMillis = 60_000L.toInt(), easing = LinearEasing))
}
