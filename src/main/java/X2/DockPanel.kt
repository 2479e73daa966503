package X2

import androidx.compose.runtime.MutableState

/** The window card under the name the vehicle screen's tiles and panels give it. */
typealias CamSelectionState = WindowCardState

/**
 * The vehicle screen's side panel: which one a dock tile opened (windows and doors, climate,
 * lights); with none open the side panel shows the tyres.
 */
enum class DockPanel { CAMLAR, KLIMA, ISIKLAR }

/**
 * A dock tile's tap (CarControlsScreen): opens the tile's side panel in [panel], or closes it when
 * it is already open. Code 22 is the windows tile, 23 and 24 the climate tile (long press and tap),
 * 25 the lights tile.
 */
class PanelToggle(private val panel: MutableState<Any?>, private val code: Int) : () -> Unit {
    override fun invoke() {
        val target = when (code) {
            22 -> DockPanel.CAMLAR
            23, 24 -> DockPanel.KLIMA
            else -> DockPanel.ISIKLAR
        }
        panel.value = if (panel.value == target) null else target
    }
}
