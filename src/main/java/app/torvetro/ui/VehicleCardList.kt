/*
 * Renders one VehicleCard per vehicle in list order inside the given column. Each card gets a
 * label looked up by the vehicle's code, extra config from HashCombiner, an enabled flag from the
 * filter setting, and two per-vehicle callbacks that are remembered across recompositions.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.torvetro.arac.byd.HashCombiner
import theme.ThemeData
import theme.isEnabled
import vehicles.VehicleItemData

class VehicleCardList(
    private val vehicles: ArrayList<VehicleItemData>,
    private val labels: Map<String, String>,
    private val extras: List<String>,
    private val timestamp: Long,
    private val filterEnabled: Boolean,
    private val theme: ThemeData,
    private val onSelect: () -> Unit,
    private val onHeaderClick: (VehicleItemData) -> Unit,
    private val onAction: (VehicleItemData, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(c: ColumnScope) {
        vehicles.forEachIndexed { index, vehicle ->
            val label = labels[vehicle.code] ?: ""
            val extra = HashCombiner.configFor(vehicle.code, extras)
            val enabled = vehicle.isEnabled(filterEnabled)
            // False only for the first card; with three vehicles the values are false, true, true.
            val shouldShow = index > 0
            // Keyed on the handler and the vehicle, so each card keeps its own callback instance
            // until either changes.
            val action = remember(onHeaderClick, vehicle) { VehicleClickCallback(1, onHeaderClick, vehicle) }
            val callback = remember(onAction, vehicle) { VehicleActionCallback(onAction, vehicle, 0) }
            VehicleCard(vehicle, label, extra, timestamp, enabled, theme, onSelect, shouldShow, action, callback)
        }
    }
}
