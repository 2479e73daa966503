/*
 * Draws a ranking. It loads data from the source's store at the clock's current time, filters
 * targets through VehicleRenderer against the gauge geometry and tile grid, and picks a vertical
 * size from a DialLookup shape. Everything is then handed to VehicleRenderer.drawRanking together
 * with the grid's current cell bounds.
 */
package app.dashboard

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import app.torvetro.ui.TileGrid
import app.dashboard.DashboardItem as ConnectionContinuation

class ChartLoadTask(
    val metrics: GaugeGeometry,
    val viewModel: DataSource,
    val sizeState: TileGrid,
    val enabledItems: Set<ConnectionContinuation>,
    val settings: GaugeData,
    val dimens: DialLookup,
    val large: Boolean,
    val bold: Boolean,
    val textMeasurer: TextMeasurer,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val viewModel = viewModel
        // The load runs on every draw call, each time with a fresh timestamp.
        val load = viewModel.store.load(viewModel.clock.now())
        val targets = VehicleRenderer.filterTargets(metrics, load, sizeState, 4F).targets
        val contains = enabledItems.contains(ConnectionContinuation.NAV)
        val settings = settings
        // z is true when NAV is enabled and a navTitle exists, or when MUZIK is enabled and music
        // exists. It selects the "baslik" shape; otherwise the "birim" shape is used.
        val z = (contains && settings.navTitle != null) || (enabledItems.contains(ConnectionContinuation.MUZIK) && settings.music != null)
        val value = sizeState.cellBounds.value
        val x = metrics.x
        val key = if (z) "baslik" else "birim"
        // Only the bottom of the looked-up shape is used, and it is passed as the size argument.
        val size = dimens.findShape(key).bottom
        val textSize = if (large) 28F else 24F
        // The nullable cast lets a missing selection through; acc is forwarded only when a
        // selection exists, and false is passed otherwise.
        val selection = viewModel.selection.value as KadranCevre?
        VehicleRenderer.drawRanking(
            drawScope,
            targets,
            value,
            x,
            size,
            textSize,
            bold,
            selection != null && selection.acc,
            textMeasurer,
        )
    }
}
