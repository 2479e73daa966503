package app.commands

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import X2.WindowCardState
import app.climate.theme.CarColorPalette
import app.climate.theme.ItemSpec
import app.climate.theme.ScreenState
import app.climate.theme.accent
import app.climate.theme.text
import app.climate.theme.textMuted
import app.consumption.ui.BydScreens
import app.input.localize
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.arac.byd.Yetenekler
import app.torvetro.ui2.PillButton
import app.trip.CarSnapshot
import app.trip.DigitalTwin
import app.trip.ModelInfo
import app.trip.Tire
import app.zenrotia.ModelImageInfo
import screens.TireReading

/** The open detail of the vehicle screen (kind 0: the tyre whose detail shows; none at first). */
class CardStateFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = mutableStateOf<Tire?>(null)
}

/**
 * The vehicle screen's dock: the trunk tile, the windows tile (where the car's windows can be
 * driven) and the appearance tile (where the model has images).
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
        TrunkCard(twin, state, Modifier.weight(1f))
        if (yetenekler.camKontrolu) {
            CameraCard(
                CamKontrolu.Cam.entries.map { windowCard.positions[it] },
                windowDurum.value.hareketler.isNotEmpty(),
                state,
                Modifier.weight(1f),
            ) { windowCard.message?.let(state::sendText) }
        }
        if (yetenekler.aracGorseli) ViewModeCard(state, Modifier.weight(1f))
    }
}

/**
 * The vehicle screen's body: the model, the lock state, the tyres of the shown side (a tap opens
 * a tyre's detail) and, where the windows can be driven, the windows with the selected one's slider.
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
    @Suppress("UNCHECKED_CAST")
    val detail = detailSheet as MutableState<Tire?>
    val shownSide = side.value as? ItemSpec ?: ItemSpec.ON
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
    ) {
        Text(model.value.describe(), color = colors.text)
        Text(
            when (isLocked) {
                true -> localize("as.kilitliKucuk")
                false -> localize("as.kilitAcikKucuk")
                null -> "\u2014"
            },
            color = colors.textMuted,
        )
        for (reading in tires.filter { it.tire == shownSide.frontTyre || it.tire == shownSide.rearTyre }) {
            val pressure = reading.pressureBar?.let { BydScreens.formatPressure(1, it) } ?: "\u2014"
            val temperature = reading.temperature?.let { " \u00b7 " + BydScreens.formatTemperature(it) } ?: ""
            Text(
                reading.tire.displayName() + ": " + pressure + temperature,
                color = if (detail.value == reading.tire) colors.accent else colors.text,
                modifier = Modifier.clickable { detail.value = if (detail.value == reading.tire) null else reading.tire },
            )
        }
        if (tires.all { it.pressureBar == null }) Text(localize("as.lastik.okunamadi"), color = colors.textMuted)
        if (yetenekler.camKontrolu) {
            Row(horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
                for (cam in CamKontrolu.Cam.entries) {
                    val position = windowCard.positions[cam]
                    Text(
                        cam.ad + " " + (position?.let { "%$it" } ?: "\u2014"),
                        color = if (cam == windowCard.selected) colors.accent else colors.text,
                        modifier = Modifier.clickable { windowCard.onSelect(cam) },
                    )
                }
            }
            val target = remember(windowCard.selected) { mutableStateOf((windowCard.positions[windowCard.selected] ?: 0).toFloat()) }
            Text(localize("as.cam.kaydir", "cam" to windowCard.selected.ad), color = colors.textMuted)
            Slider(
                value = target.value,
                onValueChange = { target.value = it },
                valueRange = 0f..100f,
                onValueChangeFinished = { windowCard.onMove(target.value.toInt()) },
            )
            if (windowCard.moving) {
                PillButton(localize("as.cam.durdur"), size = (44 / 1.5f).dp, onClick = windowCard.onStop)
            } else {
                PillButton(localize("as.cam.dockAlt", "durum" to windowCard.selected.ad), size = (44 / 1.5f).dp) { windowCard.onVent() }
            }
        }
    }
}
