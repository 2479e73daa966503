package panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.climate.theme.ScreenState
import app.climate.theme.TextStyles2
import app.climate.theme.textSecondaryColor
import app.input.localize
import app.panel.SeatSelectorContent
import app.recording.DashcamManager
import app.recording.SourceUtils
import app.torvetro.ui.LocalAppColors
import components.YanPanel

/**
 * The combined camera ("dc.karma") panel: which camera is the main image and which, if any, the
 * second one. The layout is read from the dashcam source code ("karma:a[b][k]"); a source that is
 * no combined code shows the default layout. Each choice writes the source back through the rows'
 * actions (SeatSelectorContent).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SeatPanel(holder: ScreenState, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val config = DashcamManager.config.collectAsState()
    val layout = SourceUtils.parseKarma(config.value.source) ?: SourceUtils.DEFAULT_LAYOUT
    // collectAsState hands out its produced MutableState, the state the row actions write through.
    @Suppress("UNCHECKED_CAST")
    val state = config as MutableState<Any?>
    YanPanel(localize("dc.karma"), onDismiss, subtitle = localize("dc.karmaNot")) {
        Text(localize("dc.karmaYer"), style = TextStyles2.caption.copy(color = colors.textSecondaryColor))
        FlowRow(horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp), verticalArrangement = Arrangement.spacedBy((12 / 1.5f).dp)) {
            SeatSelectorContent(layout, context, state, 0)(this)
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp), verticalArrangement = Arrangement.spacedBy((12 / 1.5f).dp)) {
            SeatSelectorContent(layout, context, state, 1)(this)
        }
    }
}
