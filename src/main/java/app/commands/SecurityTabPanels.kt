package app.commands

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.CarColorPalette
import app.climate.theme.DashboardViewModel
import app.climate.theme.text
import app.climate.theme.textMuted
import app.input.localize
import app.recording.ShiftStatus
import app.torvetro.ui.textStyle
import common.formatDuration

/**
 * The sentry's cameras (the security tab's left panel): which cameras the sentry watches
 * ([selectedItems], their "ge.kamera." names) while it watches ([selectionState] holds its status),
 * else which it will watch.
 */
@Composable
fun DenetimKlavuzu(selectedItems: Set<*>, colorPalette: CarColorPalette, selectionState: MutableState<*>) {
    val izliyor = (selectionState.value as? ShiftStatus)?.kod == "izliyor"
    val kameralar = selectedItems.joinToString(", ") { localize("ge.kamera.$it") }.ifEmpty { localize("ge.kamera.yok") }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
        Text(localize("ge.kameraVeSes"), style = textStyle(22, 500).copy(color = colorPalette.text))
        Text(
            localize(if (izliyor) "ge.izlenen" else "ge.izlenecek", "kamera" to kameralar),
            style = textStyle(17).copy(color = colorPalette.textMuted),
        )
    }
}

/**
 * The sentry's status (the security tab's middle panel): its state, the last detection (how long
 * ago, from which side), the last frame and the processing time, from the status in
 * [selectionState].
 */
@Composable
fun LauncherScreen(
    selectionState: MutableState<*>,
    fileListState: MutableState<*>,
    playbackState: MutableState<*>,
    colorPalette: CarColorPalette,
    viewModel: DashboardViewModel,
    recordingState: MutableState<*>,
    context: Context,
) {
    val durum = selectionState.value as? ShiftStatus
    val simdi = viewModel.trips()
    fun once(ms: Long) = if (ms > 0L) localize("ge.once", "sure" to formatDuration(simdi - ms)) else "\u2014"
    val satirlar = listOf(
        localize("ge.durum") to (durum?.kod?.let { if (it == "izliyor") localize("ge.izliyor") else localize("dc.$it") } ?: "\u2014"),
        localize("ge.sonAlgilama") to (durum?.let { s ->
            once(s.lastEventMs) + (s.lastDirection?.let { " \u00b7 " + localize("ge.yon.${it.uppercase()}") } ?: "")
        } ?: "\u2014"),
        localize("ge.sonKare") to (durum?.let { once(it.frameMs) } ?: "\u2014"),
        localize("ge.isleme") to (durum?.processMs?.let { "$it ms" } ?: "\u2014"),
    )
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
        for ((ad, deger) in satirlar) {
            Row(Modifier.fillMaxWidth()) {
                Text(ad, Modifier.weight(1f), style = textStyle(18).copy(color = colorPalette.textMuted))
                Text(deger, style = textStyle(18, 500).copy(color = colorPalette.text))
            }
        }
    }
}
