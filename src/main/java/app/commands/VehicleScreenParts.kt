package app.commands

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import X2.WindowCardState
import app.climate.theme.CarColorPalette
import app.climate.theme.ItemSpec
import app.climate.theme.ScreenState
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.arac.byd.Yetenekler
import app.trip.CarSnapshot
import app.trip.DigitalTwin
import app.trip.ModelInfo
import app.zenrotia.ModelImageInfo
import screens.TireReading

/** The car card's pose (kind 0): the status scene starts from the front-left side. */
class CardStateFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = mutableStateOf(ItemSpec.ON)
}

/**
 * The vehicle screen's dock: the row of tiles ([CarControlsScreen]: windows, trunk, lock, climate,
 * lights, appearance); a tile's tap opens its side panel in [side].
 */
@Composable
fun VehicleDock(
    yetenekler: Yetenekler,
    windowCard: WindowCardState,
    twin: DigitalTwin,
    state: ScreenState,
    side: MutableState<*>,
    isLocked: Boolean?,
    snapshot: CarSnapshot?,
    windowDurum: State<CamKontrolu.Durum>,
    lockGateLocal: State<Boolean>,
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy((14 / 1.5f).dp)) {
        @Suppress("UNCHECKED_CAST")
        CarControlsScreen(yetenekler, windowCard, twin, state, side as MutableState<Any?>, isLocked, snapshot, windowDurum, lockGateLocal)
            .invoke(this, currentComposer, 0)
    }
}

/**
 * The vehicle screen's body ([DashboardScreen]): the car card with its info grid, and the side panel
 * that [side] holds open (the tyres while none is).
 */
@Composable
fun VehicleContent(
    snapshot: CarSnapshot?,
    state: ScreenState,
    isLocked: Boolean?,
    twin: DigitalTwin,
    colors: CarColorPalette,
    detailSheet: MutableState<*>,
    spec: ModelImageInfo,
    yetenekler: Yetenekler,
    model: State<ModelInfo>,
    side: MutableState<*>,
    tires: List<TireReading>,
    windowCard: WindowCardState,
) {
    Box(Modifier.fillMaxSize()) {
        @Suppress("UNCHECKED_CAST")
        DashboardScreen(
            snapshot, state, isLocked, twin, colors, detailSheet as MutableState<Any?>, spec, yetenekler, model,
            side as MutableState<Any?>, ArrayList(tires), windowCard,
        ).invoke(this, currentComposer, 0)
    }
}
