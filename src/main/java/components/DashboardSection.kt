package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.climate.theme.ScreenState
import app.climate.theme.text
import app.climate.theme.textSecondaryColor
import app.input.localize
import app.lazy.loadScreenWarning
import app.lazy.saveSettingsSection
import app.sync.ScreenWarningSettings
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import settings.SwitchRow

/** The animations the car screen alert can show ("kh.anim.*"); "ozel" is only chosen from the phone. */
private val alertAnimations = listOf("yok", "radar", "goz", "nabiz")

/**
 * The sentry screen alert ("ge.ekranUyarisi"): whether a detection wakes the car screen with the
 * alert, its animation, the camera image in it and its sound. Stored as the "ekranUyarisi" section
 * (saveSettingsSection mirrors the on/off state and closes a shown alert when turned off).
 */
@Composable
fun DashboardSection(scope: ColumnScope, holder: ScreenState) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val state = remember(context) { mutableStateOf(loadScreenWarning(context)) }
    val settings = state.value
    fun save(s: ScreenWarningSettings) {
        saveSettingsSection(context, "ekranUyarisi", s.toJson(), true)
        state.value = s
    }
    SwitchRow(localize("ne.ac"), null, settings.enabled) { save(settings.copy(enabled = it)) }
    Text(localize("kh.animasyon"), style = textStyle(20, 600).copy(color = colors.text))
    SegmentedChoice(
        alertAnimations.map { localize("kh.anim.$it") },
        alertAnimations.indexOf(settings.animation),
        { save(settings.copy(animation = alertAnimations[it])) },
        Modifier.fillMaxWidth(),
    )
    if (settings.animation == "ozel") {
        Text(localize("kh.animOzel"), style = textStyle(17).copy(color = colors.textSecondaryColor))
    }
    SwitchRow(localize("kh.kamerayiGoster"), localize("kh.kamerayiGosterAlt"), settings.showCamera) {
        save(settings.copy(showCamera = it))
    }
    SwitchRow(localize("kh.ses"), localize("kh.sesAlt"), settings.sound) { save(settings.copy(sound = it)) }
}
