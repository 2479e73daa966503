/*
 * Draws one of two gauge layers on a canvas: vehicle dots or their text labels. Both paths read
 * the vehicles at the current clock time and pass them through VehicleRenderer.filterTargets with
 * the same 8.0 threshold. Each path keeps one half of the returned pair. Each public constructor
 * fixes the layer and decides what type goes into the untyped extra slot, which the draw path
 * casts back.
 */
package app.dashboard

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.torvetro.ui.TileGrid

/**
 * Canvas draw block for the gauge; [kind] selects which of the two layers is drawn.
 */
class GaugeCanvasPainter2 private constructor(
    private val kind: Int,
    private val layout: GaugeGeometry,
    private val viewModel: DataSource,
    private val themeState: TileGrid,
    private val strokeWidth: Float,
    private val dimmed: Boolean,
    private val extra: Any?,
) : (DrawScope) -> Unit {

    /**
     * Dot layer (kind 0): extra holds the TextMeasurer that is later handed to drawVehicles.
     */
    constructor(
        layout: GaugeGeometry,
        viewModel: DataSource,
        themeState: TileGrid,
        strokeWidth: Float,
        dimmed: Boolean,
        measurer: androidx.compose.ui.text.TextMeasurer,
    ) : this(0, layout, viewModel, themeState, strokeWidth, dimmed, measurer)

    /**
     * Label layer (kind 1): extra holds the range handed to drawLabels. The parameter order
     * differs from the other constructor, with dimmed placed before strokeWidth.
     */
    constructor(
        layout: GaugeGeometry,
        viewModel: DataSource,
        themeState: TileGrid,
        dimmed: Boolean,
        range: ClosedFloatingPointRange<Float>,
        strokeWidth: Float,
    ) : this(1, layout, viewModel, themeState, strokeWidth, dimmed, range)

    override fun invoke(drawScope: DrawScope) {
        // Only the two constructors set kind, so it is always 0 or 1, and any value other than 0
        // takes the label path.
        when (kind) {
            0 -> {
                val vehicles = viewModel.store.vehiclesAt(
                    viewModel.clock.now()
                )
                // The dot layer uses only the second element of the filter result; the label layer
                // below uses only the first.
                val (_, dotMap) = VehicleRenderer.filterTargets(
                    layout, vehicles, themeState, 8.0f
                )
                VehicleRenderer.drawVehicles(
                    drawScope,
                    dotMap,
                    themeState.selection.value,
                    layout.radius(),
                    strokeWidth,
                    36.0f,
                    dimmed,
                    viewModel.status.value?.active == true,
                    extra as androidx.compose.ui.text.TextMeasurer,
                )
            }
            else -> {
                val vehicles = viewModel.store.vehiclesAt(
                    viewModel.clock.now()
                )
                val (items, _) = VehicleRenderer.filterTargets(
                    layout, vehicles, themeState, 8.0f
                )
                // A null status counts as inactive, because the comparison with true is then
                // false.
                val active = viewModel.status.value?.active == true
                // Labels start just below the stroke when the gauge is shifted upwards.
                val labelTop = if (layout.topOffset() < 0.0f) strokeWidth + 40.0f else Float.NEGATIVE_INFINITY
                VehicleRenderer.drawLabels(
                    drawScope,
                    items,
                    dimmed,
                    active,
                    extra as ClosedFloatingPointRange<Float>,
                    labelTop,
                )
            }
        }
    }
}
