package app.torvetro.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.climate.theme.ScreenState
import app.climate.theme.accentBackground
import app.climate.theme.border
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textSecondaryColor
import app.input.localize
import app.recording.ContentLocal
import app.recording.DetectionSettings
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import components.SegmentedChoice
import components.YanPanel
import components.panelScroll
import components.rememberPanelScrollState
import settings.PanelBolumu
import settings.SwitchRow

/**
 * Opens the detection-area panel ("aa.baslik": where the sentry looks), the "aa.gir" row of the
 * sentry settings and the drawer's "ay.s.alan".
 */
fun setScreenContent(state: ScreenState) {
    state.panel.show { DetectionAreaPanel(state, state.panel.onClose) }
}

/** The detection-area panel: the side panel around [DetectionAreaContent]. */
@Composable
fun DetectionAreaPanel(state: ScreenState, onDismiss: () -> Unit) {
    YanPanel(localize("aa.baslik"), onDismiss, subtitle = localize("aa.alt")) {
        Column(
            Modifier.weight(1f).panelScroll(rememberPanelScrollState()),
            verticalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
        ) {
            DetectionAreaContent(state)
        }
    }
}

/** Camera channel 1..4 as the camera pickers name it: rear, left, right, front. */
private fun cameraLabel(channel: Int): String = localize(
    when (channel) {
        1 -> "aa.kam.arka"
        2 -> "aa.kam.sol"
        3 -> "aa.kam.sag"
        else -> "aa.kam.on"
    }
)

private fun saveArea(context: Context, settings: DetectionSettings) {
    ContentLocal.save(context, settings)
}

/**
 * The sentry's detection area, edited on its stored settings ([ContentLocal]): the cameras watched
 * (one bit per channel, at least one stays on), the distance (0 near .. 2 far), the 4 x 4 grid of
 * ignored cells of one camera (a set bit of izgara[channel - 1] ignores that cell), and the reset to
 * the whole area.
 */
@Composable
fun DetectionAreaContent(state: ScreenState) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    LaunchedEffect(Unit) { ContentLocal.load(context.applicationContext) }
    val settings by ContentLocal.settingsFlow.collectAsState()

    PanelBolumu {
        Text(localize("aa.kameralar"), style = textStyle(20, 600).copy(color = colors.text))
        for (channel in 1..4) {
            val bit = 1 shl (channel - 1)
            SwitchRow(cameraLabel(channel), null, settings.cameras and bit != 0) { on ->
                val cameras = if (on) settings.cameras or bit else settings.cameras and bit.inv()
                if (cameras and 15 == 0) state.sendText(localize("aa.enAzBirKamera"))
                else saveArea(context, settings.copy(cameras = cameras))
            }
        }
        if (Integer.bitCount(settings.cameras and 15) == 1) {
            Text(localize("aa.tekKamera"), style = textStyle(17).copy(color = colors.textSecondaryColor))
        }
    }

    PanelBolumu {
        Text(localize("aa.mesafe"), style = textStyle(20, 600).copy(color = colors.text))
        val distance = settings.distance.coerceIn(0, 2)
        SegmentedChoice(
            listOf(localize("aa.yakin"), localize("aa.orta"), localize("aa.uzak")),
            distance,
            { saveArea(context, settings.copy(distance = it)) },
            Modifier.fillMaxWidth(),
        )
        Text(localize("aa.mesafeAlt.$distance"), style = textStyle(17).copy(color = colors.textSecondaryColor))
    }

    PanelBolumu {
        Text(localize("aa.izgaraBaslik"), style = textStyle(20, 600).copy(color = colors.text))
        Text(localize("aa.izgaraAlt"), style = textStyle(17).copy(color = colors.textSecondaryColor))
        val picked = remember { mutableIntStateOf(0) }
        SegmentedChoice((1..4).map { cameraLabel(it) }, picked.intValue, { picked.intValue = it }, Modifier.fillMaxWidth())
        val index = picked.intValue
        val grid = settings.izgara.getOrElse(index) { 0 }
        fun withGrid(bits: Int): DetectionSettings {
            val rows = MutableList(maxOf(4, settings.izgara.size)) { settings.izgara.getOrElse(it) { 0 } }
            rows[index] = bits
            return settings.copy(izgara = rows)
        }
        Column(Modifier.fillMaxWidth(0.6f), verticalArrangement = Arrangement.spacedBy((4 / 1.5f).dp)) {
            for (row in 0 until 4) {
                Row(horizontalArrangement = Arrangement.spacedBy((4 / 1.5f).dp)) {
                    for (col in 0 until 4) {
                        val cell = 1 shl (row * 4 + col)
                        val ignored = grid and cell != 0
                        Box(
                            Modifier.weight(1f)
                                .aspectRatio(4f / 3f)
                                .clip(RoundedCornerShape((6 / 1.5f).dp))
                                .background(if (ignored) colors.surface else colors.accentBackground)
                                .border((1 / 1.5f).dp, colors.border, RoundedCornerShape((6 / 1.5f).dp))
                                .clickable { saveArea(context, withGrid(grid xor cell)) },
                        )
                    }
                }
            }
        }
        if (grid != 0) {
            OutlinedButton(onClick = { saveArea(context, withGrid(0)) }) {
                Text(localize("aa.temizle"), style = textStyle(18, 500).copy(color = colors.text))
            }
        }
    }

    if (settings.sekiller.isNotEmpty()) {
        Text(
            localize("aa.aracSekil", "n" to settings.sekiller.size),
            Modifier.padding(horizontal = (8 / 1.5f).dp),
            style = textStyle(17).copy(color = colors.textSecondaryColor),
        )
    }
    OutlinedButton(onClick = {
        val d = ContentLocal.defaultSettings
        saveArea(context, settings.copy(mask = d.mask, cameras = d.cameras, distance = d.distance, izgara = d.izgara, sekiller = d.sekiller))
    }) {
        Text(localize("aa.sifirla"), style = textStyle(18, 500).copy(color = colors.text))
    }
}
