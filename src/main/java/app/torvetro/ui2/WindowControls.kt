package app.torvetro.ui2

import android.content.Context
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.climate.theme.CarColorPalette
import app.climate.theme.ScreenState
import app.climate.theme.accent
import app.commands.sendCommand
import kotlin.math.roundToInt

/**
 * One window's opening, set by sliding ("yko.camlar.tekTekAlt": set the windows one by one by sliding): starts
 * at the read percentage [percent]; on release the window's percentage command [key] (AracKomutlari.CAM_YUZDE)
 * is sent with the chosen 0..100 value through the screen's command path (platform check, sending and result
 * notes). Disabled while the window is unread. [prefix] names the slider for accessibility.
 */
@Composable
fun WindowControls(percent: Int?, palette: CarColorPalette, prefix: String, screen: ScreenState, context: Context, key: String) {
    var position by remember(percent) { mutableFloatStateOf((percent ?: 0).coerceIn(0, 100).toFloat()) }
    Slider(
        value = position,
        onValueChange = { position = it },
        modifier = Modifier.semantics { contentDescription = prefix + key },
        enabled = percent != null,
        valueRange = 0f..100f,
        onValueChangeFinished = { sendCommand(context, screen, key, position.roundToInt()) },
        colors = SliderDefaults.colors(thumbColor = palette.accent, activeTrackColor = palette.accent),
    )
}
