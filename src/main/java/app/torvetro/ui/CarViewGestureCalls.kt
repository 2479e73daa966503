package app.torvetro.ui

import android.content.Context
import androidx.compose.ui.geometry.Offset
import app.climate.theme.ScreenState
import app.commands.commandScope
import app.commands.sendVehicleCommand
import app.input.localize
import app.torvetro.arac.byd.Dilink5Komutlari
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/*
 * The names AnimationFrameJob (the car view's gesture handler) reads, joined to the tree's classes:
 * the turntable's frame geometry, its 5-degree angle steps, the home layout store with the car's
 * stance ("durus": angle, scale, on-road scale) and the screen's car command path.
 */

/** The stored home layout; the gesture saves the stance in it with the source "kullanici". */
typealias SettingsStore = DriveSettingsStore

/** The car view's stance as the layout stores it ("durus"). */
typealias ViewSettings = VehicleStopState

/** The turntable's angle steps ([DayNightTiles.degreeToIndex]). */
typealias ViewAngles = DayNightTiles

/** The turntable frame (0..71) shown at [degree] of rotation. */
fun DayNightTiles.indexFor(degree: Float): Int = degreeToIndex(degree)

/** The turntable's frame geometry (donus/geometri.json, read by [CarGeometryLoader]). */
object VehicleLayouts {
    fun load(context: Context, index: Int): PathStore? = CameraRegistry.find(context, index)
}

/** The side windows' outlines by key ("SOL_ON", ...): the zones a vertical drag moves. */
val PathStore.zones: Map<String, List<Offset>> get() = windows

/** The layout's stance under the gesture's name. */
val Layout2.viewSettings: VehicleStopState get() = pose

/** The layout with [viewSettings] as its stance. */
fun Layout2.copy(viewSettings: VehicleStopState): Layout2 = copy(pose = viewSettings)

/*
 * The stance's fields under the gesture's names: the turned view's angle offset and scale
 * ("aci", "olcek"), and the other view's scale, taken to be the on-road scene ("yoldaOlcek").
 */
val VehicleStopState.exteriorOffset: Int get() = angle
val VehicleStopState.exteriorScale: Float get() = scale
val VehicleStopState.interiorScale: Float get() = roadScale

fun VehicleStopState.copy(
    interiorScale: Float = this.roadScale,
    exteriorOffset: Int = this.angle,
    exteriorScale: Float = this.scale,
): VehicleStopState = VehicleStopState(exteriorScale, interiorScale, exteriorOffset)

/** A side window moved by dragging on it in the car view. */
object WindowControl {
    /** The car commands' scope (app.commands): one failed command does not cancel the others. */
    val scope: CoroutineScope get() = commandScope()

    /**
     * Sends the window [command] ("camSolOn", ...) with the opening [percent] (0..100) through
     * the screen's command path: a platform block is shown and nothing is sent; otherwise the
     * sending note, the command and its result message. [onDone] runs on the main thread when the
     * command has finished or was refused (the view drops its drag target then).
     */
    suspend fun moveWindow(context: Context, command: String, percent: Int, screen: ScreenState, onDone: () -> Unit) {
        try {
            val engel = Dilink5Komutlari.platformEngeli(command, percent)
            if (engel != null) {
                withContext(Dispatchers.Main) { screen.sendText(engel) }
                return
            }
            withContext(Dispatchers.Main) { screen.sendText(localize("yko.gonderiliyor")) }
            sendVehicleCommand(context, command, percent, screen)
        } finally {
            withContext(NonCancellable + Dispatchers.Main) { onDone() }
        }
    }
}
