package efekt

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.recording.ProfileLambda
import app.torvetro.ui2.ThemeManager

/** A 0..1 value that runs over [durationMs] and repeats, going back and forth when [reverse]. */
@Composable
fun rememberPulse(durationMs: Int, reverse: Boolean): State<Float> =
    rememberInfiniteTransition().animateFloat(
        0f,
        1f,
        infiniteRepeatable(tween(durationMs, easing = LinearEasing), if (reverse) RepeatMode.Reverse else RepeatMode.Restart),
    )

/** True while the app shows its night look ([ThemeManager.lightFlow] is true by day). */
@Composable
fun isNightMode(): Boolean = !ThemeManager.lightFlow.collectAsState().value

/**
 * The warning screen's effect ("radar", "goz", "nabiz") drawn by ProfileLambda kind 2 in [color];
 * it moves only while [active].
 */
@Composable
fun CamEffect(animation: String, color: Color, active: Boolean, modifier: Modifier = Modifier) {
    val progress: State<Float> = if (active) rememberPulse(2000, false) else remember { mutableFloatStateOf(0f) }
    Canvas(modifier) { ProfileLambda(animation, progress, color.value.toLong(), 2).invoke(this) }
}
