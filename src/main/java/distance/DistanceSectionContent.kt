package distance

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2
import app.climate.theme.textSecondaryColor
import app.input.localize
import app.recording.ContentLocal
import app.recording.DetectionSettings
import settings.SettingsWidgets
import androidx.compose.runtime.currentComposer

/**
 * The detection area's distance card: near, middle and far (DetectionSettings.distance 0..2; 0 watches only
 * the lower part of each camera view, 2 all of it), with the note of the chosen one. A pick saves the
 * settings with the new distance.
 */
fun DistanceSectionContent(
    context: Context, settingsState: MutableState<Any?>, colors: CarColorPalette,
): @Composable ColumnScope.() -> Unit = {
    val settings = settingsState.value as DetectionSettings
    val options = listOf("0" to localize("aa.yakin"), "1" to localize("aa.orta"), "2" to localize("aa.uzak"))
    SettingsWidgets.optionPicker(
        options, settings.distance.toString(), Modifier.fillMaxWidth(), null,
        { key -> ContentLocal.pushSettings(context, settings.copy(distance = (key as String).toInt())) },
        currentComposer, 0, 8,
    )
    Text(localize("aa.mesafeAlt." + settings.distance), style = TextStyles2.caption.copy(color = colors.textSecondaryColor))
}
