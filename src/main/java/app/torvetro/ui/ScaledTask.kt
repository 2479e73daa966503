package app.torvetro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

/** Animasyon değeri [scale] eşiğine ulaşana dek bekler. */
suspend fun scaledTask(animatable: Animatable<Float, AnimationVector1D>, scale: Float): Boolean =
    snapshotFlow { animatable.value >= scale }.first { it }
