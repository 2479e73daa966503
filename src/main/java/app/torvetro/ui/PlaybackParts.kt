package app.torvetro.ui

import android.media.MediaPlayer
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.recording.RecordedPart
import app.torvetro.ui2.composeWith

/**
 * The player's seek bar (PlaybackScreen's bottom panel): while dragged, [fraction] holds the finger's
 * place (the time text follows it); on release the player seeks there once (seekPlayer) and [fraction]
 * is cleared. Each drag keeps the controls shown.
 */
class SeekBarContent(
    private val item: RecordedPart,
    private val player: MediaPlayer,
    private val duration: MutableLongState,
    private val fraction: MutableState<Any?>,
    private val position: MutableLongState,
    private val controlsShown: MutableState<Any?>,
    private val interactions: MutableIntState,
    private val prepared: MutableState<Any?>,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) = composeWith(composer) {
        val total = duration.longValue.coerceAtLeast(1L)
        Slider(
            value = (fraction.value as Float?) ?: (position.longValue.toFloat() / total).coerceIn(0f, 1f),
            onValueChange = {
                fraction.value = it
                setFlagAndIncrement(controlsShown as MutableState<Boolean>, interactions)
            },
            onValueChangeFinished = {
                (fraction.value as Float?)?.let { f ->
                    seekPlayer(player, prepared as MutableState<Boolean>, duration, position, (f * total).toLong())
                }
                fraction.value = null
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** The ten-second skip button in its compiled form: [back] steps back (the icon unmirrored), else forward. */
fun remTextStrict(back: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) { skipTenButton(!back, onClick) }

/** [drawIconButton] in its compiled form: changed flags and the default mask (bit 3 leaves [enabled] at true). */
fun drawIconButton(
    iconRes: ImageVector, contentDescription: String, size: Int, enabled: Boolean, onClick: () -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) = composeWith(composer) { drawIconButton(iconRes, contentDescription, size, enabled || defaults and 8 != 0, onClick) }

/** Whether the part is protected from clean-up, as the player's compiled body asks it. */
fun RecordedPart.isProtected(): Boolean = isProtected
