package V2

import X2.CamSelectionState
import X2.DockPanel
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.climate.theme.CarSettings
import app.climate.theme.ItemSpec
import app.climate.theme.ScreenState
import app.climate.theme.buildStatusItems
import app.climate.theme.CarStatusContent
import app.climate.theme.text
import app.climate.theme.textMuted
import app.commands.LoadingIndicator
import app.input.localize
import app.torvetro.arac.byd.Yetenekler
import app.torvetro.ui.textStyle
import app.torvetro.ui2.composeWith
import app.trip.CarSnapshot
import app.trip.DigitalTwin
import app.trip.ModelInfo
import app.zenrotia.ModelImageInfo
import screens.AirQualityPanel
import screens.CameraPanel
import screens.CarDetailList
import screens.TireItem
import screens.TirePanel

/**
 * The vehicle screen's car card (DashboardScreen's left column): the model's name, its status scene
 * (the car picture with its climate, windows, trunk, doors and tyre labels) in the pose held in
 * [pose], and the rotate control that turns it.
 */
class DashboardCardContent(
    val vehicleData: CarSnapshot?,
    val controls: DigitalTwin,
    val sensors: ScreenState,
    val pose: MutableState<Any?>,
    val spec: ModelImageInfo,
    val capabilities: Yetenekler,
    val colors: CarSettings,
    val model: State<Any?>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) = composeWith(composer) {
        val shown = pose.value as? ItemSpec ?: ItemSpec.ON
        Column(Modifier.fillMaxWidth()) {
            Text((model.value as? ModelInfo)?.describe().orEmpty(), style = textStyle(26, 500).copy(color = colors.text))
            CarStatusContent(buildStatusItems(vehicleData, controls, shown, sensors.clockMillis()), Modifier.fillMaxWidth(), shown)
            Column(Modifier.align(Alignment.CenterHorizontally)) {
                LoadingIndicator(shown) { pose.value = it }
            }
        }
    }
}

/**
 * The vehicle screen's side panel (DashboardScreen's right column): the panel a dock tile opened in
 * [panel] (doors and windows, climate and air, the twin's lights), else the tyres with the model's
 * recommended pressures.
 */
class SidePanelContent(
    val panel: State<Any?>,
    val tires: ArrayList<*>,
    val spec: ModelImageInfo,
    val controls: DigitalTwin,
    val windows: CamSelectionState,
    val vehicleData: CarSnapshot?,
    val sensors: ScreenState,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composeWith(composer) {
        val shown = panel.value as? DockPanel
        val title = when (shown) {
            DockPanel.CAMLAR -> "as.bolum.kapilar"
            DockPanel.KLIMA -> "ya.klima"
            DockPanel.ISIKLAR -> "ikiz.baslik"
            null -> "as.bolum.lastikler"
        }
        with(scope) {
            Text(localize(title), style = textStyle(22, 500).copy(color = app.torvetro.ui.LocalAppColors.current.textMuted))
            val body = Modifier.weight(1f).fillMaxWidth()
            when (shown) {
                DockPanel.CAMLAR -> CameraPanel(controls, windows, body)
                DockPanel.KLIMA -> AirQualityPanel(vehicleData, sensors.clockMillis(), body)
                DockPanel.ISIKLAR -> CarDetailList(controls, body)
                null -> TirePanel(tires as ArrayList<TireItem>, spec, body)
            }
        }
    }
}
