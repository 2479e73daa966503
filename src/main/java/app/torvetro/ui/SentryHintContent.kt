package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.textSecondaryColor
import app.climate.theme.warning
import app.input.localize
import app.recording.ContentLocal
import app.recording.DetectionSettings
import components.SegmentedChoice
import settings.StepperRow
import settings.SwitchRow

/** Shown above the sentry settings while the watch gets no camera frames ("nb.kareYok"). */
@Composable
fun CameraUnavailableNotice() {
    val colors = LocalAppColors.current
    Row(horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(AppIcons.Warning, null, Modifier.size((24 / 1.5f).dp), tint = colors.warning)
        Text(localize("nb.kareYok"), style = textStyle(18, 500).copy(color = colors.warning))
    }
}

/** Stores changed sentry settings (they apply at once, "na.alt"). */
private fun saveSentry(context: Context, settings: DetectionSettings) {
    ContentLocal.save(context, settings)
}

/** "na.neyi": which objects start an alert, the other-motion switch (with its warning) and watching in P. */
@Composable
fun DetectionTargetsContent(colors: AppColors, context: Context, settings: DetectionSettings) {
    SegmentedChoice(
        listOf(localize("na.kisi"), localize("na.kisiHayvan"), localize("na.kisiHayvanArac")),
        settings.objectType,
        { saveSentry(context, settings.copy(objectType = it)) },
        Modifier.fillMaxWidth(),
    )
    Text(
        localize("na.nesneAciklama." + settings.objectType),
        Modifier.padding(top = (12 / 1.5f).dp, bottom = (8 / 1.5f).dp),
        style = textStyle(17).copy(color = colors.textSecondaryColor),
    )
    SwitchRow(
        localize("na.diger"),
        localize(if (settings.otherMotion) "na.digerAcik" else "na.digerKapali"),
        settings.otherMotion,
    ) { saveSentry(context, settings.copy(otherMotion = it)) }
    if (settings.otherMotion) {
        Text(localize("na.digerUyari"), style = textStyle(17).copy(color = colors.warning))
    }
    SwitchRow(
        localize("na.pde"),
        localize(if (settings.pdeStart) "na.pdeAcik" else "na.pdeKapali"),
        settings.pdeStart,
    ) { saveSentry(context, settings.copy(pdeStart = it)) }
}

/** "na.hassasiyet": low / medium / high with its description, and ignoring light changes. */
@Composable
fun SensitivityContent(colors: AppColors, context: Context, settings: DetectionSettings) {
    SegmentedChoice(
        listOf(localize("na.hass0"), localize("na.hass1"), localize("na.hass2")),
        settings.sensitivity,
        { saveSentry(context, settings.copy(sensitivity = it)) },
        Modifier.fillMaxWidth(),
    )
    Text(
        localize("na.hassasiyetAciklama." + settings.sensitivity),
        Modifier.padding(top = (12 / 1.5f).dp, bottom = (8 / 1.5f).dp),
        style = textStyle(17).copy(color = colors.textSecondaryColor),
    )
    SwitchRow(localize("na.isik"), localize("na.isikAlt"), settings.lightFilter) {
        saveSentry(context, settings.copy(lightFilter = it))
    }
}

/** "na.kayit": seconds kept before and after an event, in steps of 5 (the store keeps them in 5..60). */
@Composable
fun RecordingHintContent(context: Context, settings: DetectionSettings) {
    val colors = LocalAppColors.current
    val unit = localize("na.sn")
    StepperRow(
        localize("na.once"), "${settings.beforeSeconds} $unit",
        { saveSentry(context, settings.copy(beforeSeconds = settings.beforeSeconds - 5)) },
        { saveSentry(context, settings.copy(beforeSeconds = settings.beforeSeconds + 5)) },
    )
    StepperRow(
        localize("na.sonra"), "${settings.afterSeconds} $unit",
        { saveSentry(context, settings.copy(afterSeconds = settings.afterSeconds - 5)) },
        { saveSentry(context, settings.copy(afterSeconds = settings.afterSeconds + 5)) },
    )
    Text(localize("na.kayitNot"), style = textStyle(17).copy(color = colors.textSecondaryColor))
}
