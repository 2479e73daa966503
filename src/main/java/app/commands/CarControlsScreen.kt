/*
 * Draws one row of vehicle control tiles in a fixed order: windows, the digital-twin tiles, an
 * optional lock tile, climate, lights and then the status tiles. Tile text comes from the
 * snapshot, the digital twin and the flags held in the constructor. Click handlers are cached in
 * the composer and rebuilt only when a state object they capture changes, so recomposition reuses
 * the same handler instances.
 */
package app.commands

import V2.LockAction
import V2.ScreenAction
import X2.CamSelectionState
import X2.PanelToggle
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.arac.byd.Yetenekler
import app.consumption.ui.formatTemperature
import app.consumption.ui.lockText
import app.consumption.ui.numericValue
import app.torvetro.ui2.ControlTile
import app.torvetro.ui2.climateOn
import app.torvetro.ui2.lightStatuses
import app.climate.theme.CarIcons
import app.climate.theme.ScreenState
import app.climate.theme.TileState
import app.trip.CarSnapshot
import app.trip.DigitalTwin
import app.input.localize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Sekme sayfasındaki cam, kilit, klima ve ışık kutucukları. */
class CarControlsScreen(
    val carSettings: Yetenekler,
    val vehicleState: CamSelectionState,
    val controls: DigitalTwin,
    val sensors: ScreenState,
    val climateState: MutableState<Any?>,
    val locked: Boolean?,
    val vehicleData: CarSnapshot?,
    val drivingState: State<Any?>,
    val lockState: State<Any?>,
) : Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> {
    override fun invoke(cam: androidx.compose.foundation.layout.RowScope, q: Composer, changed: Int) {
        // When the caller left the scope's change bits unknown, they are filled in as 4 if the
        // composer sees a different scope and 2 if it sees the same one. Example: changed 16 with
        // an unchanged scope gives dirty 18.
        val dirty = if ((changed and 6) == 0) changed or (if (q.changed(cam)) 4 else 2) else changed
        // The body is skipped only when the masked bits equal 18 and the composer allows skipping.
        // With changed 17, dirty becomes 19, and 19 and 0x13 is 19, so the body runs again.
        if ((dirty and 0x13) == 18 && q.skipping) {
            q.skipToGroupEnd()
        } else {
            // weight(1f, fill = true) gives each tile that receives this modifier an equal share
            // of the row's width.
            val modifier = with(cam) { androidx.compose.ui.Modifier.weight(1.0f, true) }
            val empty = Composer.Empty
            if (carSettings.camKontrolu) {
                // Each branch has its own replace group, so the remembered slots of the live
                // windows tile and the disabled tile never mix when camKontrolu flips.
                q.startReplaceGroup(-48992690)
                // Canlı cam konumları yoksa dijital ikizdeki konumlar kullanılır.
                val latest = vehicleState.positions
                val hareketler = if (latest.isEmpty()) {
                    controls.windowPositions
                } else {
                    // Live positions are read in enum order. A window with no entry in the map
                    // becomes null, so the list has one slot per entry of CamKontrolu.Cam.
                    CamKontrolu.Cam.entries.map { latest[it] as Int? }
                }
                // The windows tile is marked as in use whenever the driving state holds any
                // movements. The cast expects drivingState to hold a CamKontrolu.Durum.
                val canKullaniliyor = (drivingState.value as CamKontrolu.Durum).hareketler.isNotEmpty()
                q.startReplaceGroup(-48987079)
                val windowsChanged = q.changed(climateState)
                var onWindows = q.rememberedValue()
                // A new PanelToggle is built only on first composition, when the slot holds
                // Composer.Empty, or when climateState is a different object. Otherwise the stored
                // instance is reused.
                if (windowsChanged || onWindows === empty) {
                    onWindows = PanelToggle(climateState, 22)
                    q.updateRememberedValue(onWindows)
                }
                q.endReplaceGroup()
                WindowsTile(hareketler, canKullaniliyor, sensors, modifier, onWindows as () -> Unit, q, 0)
                q.endReplaceGroup()
            } else {
                q.startReplaceGroup(-48985420)
                val title = localize("ya.camlar")
                val value = localize("dl5.kapali")
                val icon = CarIcons.windows()
                val tileState = TileState.PASIF
                q.startReplaceGroup(-48982442)
                // Both handlers capture sensors but carry different codes, so each gets its own
                // group and remembered slot.
                val firstChanged = q.changed(sensors)
                var onFirst = q.rememberedValue()
                if (firstChanged || onFirst === empty) {
                    onFirst = ScreenAction(sensors, 12)
                    q.updateRememberedValue(onFirst)
                }
                q.endReplaceGroup()
                q.startReplaceGroup(-48981514)
                val secondChanged = q.changed(sensors)
                var onSecond = q.rememberedValue()
                if (secondChanged || onSecond === empty) {
                    onSecond = ScreenAction(sensors, 13)
                    q.updateRememberedValue(onSecond)
                }
                q.endReplaceGroup()
                ControlTile(title, value, icon, modifier, tileState, false, null, onFirst as () -> Unit, onSecond as () -> Unit, q, 24576, 96)
                q.endReplaceGroup()
            }
            DigitalTwinTiles(controls, sensors, modifier, q, 0)

            // This group is opened and closed whether or not the lock tile is shown, which keeps
            // the slot layout of the tiles after it stable.
            q.startReplaceGroup(-48971851)
            if (lockState.value as Boolean) {
                val lockTitle = localize("as.kilit")
                val lockValue = lockText(locked)
                // Only an explicit false shows the open icon. Null (unknown) and true both show
                // the closed one.
                val lockIcon = if (locked == false) CarIcons.lockOpen() else CarIcons.lockClosed()
                q.startReplaceGroup(-48967077)
                val lockChanged = q.changed(sensors)
                var onLock = q.rememberedValue()
                if (lockChanged || onLock === empty) {
                    onLock = ScreenAction(sensors, 14)
                    q.updateRememberedValue(onLock)
                }
                q.endReplaceGroup()
                q.startReplaceGroup(-48965961)
                // `or` evaluates both changed calls every time, so the composer always checks both
                // inputs. The handler is rebuilt if either one differs.
                val lockActionChanged = q.changed(climateState) or q.changed(sensors)
                var onLockAction = q.rememberedValue()
                if (lockActionChanged || onLockAction === empty) {
                    onLockAction = LockAction(sensors, climateState, 1)
                    q.updateRememberedValue(onLockAction)
                }
                q.endReplaceGroup()
                ControlTile(lockTitle, lockValue, lockIcon, modifier, null, false, null, onLock as () -> Unit, onLockAction as () -> Unit, q, 0, 112)
            }
            q.endReplaceGroup()

            val time = sensors.clockMillis()
            // climateOn yields true, false or null. Null maps to a dash.
            val climate = climateOn(vehicleData, time)
            val climateText = when (climate) {
                true -> localize("ya.acikCalisan")
                false -> localize("ya.kapaliCalisan")
                null -> "\u2014"
            }
            // clockMillis is read again here, so the temperature is looked up with its own
            // timestamp.
            val temperature = numericValue(vehicleData, sensors.clockMillis(), "ac.getTemprature(1)")
            // Missing parts are dropped before joining. Climate on with 21 degrees gives the on
            // text, " · " and the formatted temperature. Unknown climate with no temperature
            // leaves only the dash.
            val climateSummary = listOfNotNull(
                climateText,
                if (temperature != null) formatTemperature(temperature.toDouble()) else null,
            ).joinToString(" \u00b7 ")
            val climateTitle = localize("ya.klima")
            val climateIcon = CarIcons.climate()
            // Only a confirmed running climate highlights the tile. False and null both use
            // NORMAL.
            val climateTileState = if (climate == true) TileState.ACIK else TileState.NORMAL
            q.startReplaceGroup(-48948457)
            val climateChanged = q.changed(climateState)
            var onClimate = q.rememberedValue()
            if (climateChanged || onClimate === empty) {
                onClimate = PanelToggle(climateState, 23)
                q.updateRememberedValue(onClimate)
            }
            q.endReplaceGroup()
            q.startReplaceGroup(-48947497)
            val climatePanelChanged = q.changed(climateState)
            var onClimatePanel = q.rememberedValue()
            if (climatePanelChanged || onClimatePanel === empty) {
                onClimatePanel = PanelToggle(climateState, 24)
                q.updateRememberedValue(onClimatePanel)
            }
            q.endReplaceGroup()
            // onClimate and onClimatePanel go into different handler positions, and the handler
            // between them is null.
            ControlTile(climateTitle, climateSummary, climateIcon, modifier, climateTileState, false, onClimate as () -> Unit, null, onClimatePanel as () -> Unit, q, 0, 160)

            val lightsTitle = localize("ya.isiklar")
            val lights = lightStatuses(controls)
            // Hiçbir ışığın durumu bilinmiyorsa tire gösterilir.
            val lightsText = if (lights.any { it.on != null }) {
                // Example: lights A on, B off and C unknown gives "A". With only B and C, the off
                // text is shown, because B's state is known.
                val names = lights.filter { it.on == true }.map { it.name }
                if (names.isEmpty()) localize("ya.kapaliCalisan") else names.joinToString(", ")
            } else {
                "\u2014"
            }
            val lightsIcon = CarIcons.lights()
            q.startReplaceGroup(-48944039)
            val lightsChanged = q.changed(climateState)
            var onLights = q.rememberedValue()
            if (lightsChanged || onLights === empty) {
                onLights = PanelToggle(climateState, 25)
                q.updateRememberedValue(onLights)
            }
            q.endReplaceGroup()
            ControlTile(lightsTitle, lightsText, lightsIcon, modifier, null, false, null, null, onLights as () -> Unit, q, 0, 240)
            // Status tiles come last and share the same weighted modifier.
            StatusTiles(sensors, modifier, q, 0)
        }
    }
}
