/*
 * Fills a flow row with one selectable entry per camera source, then an optional karma entry,
 * drawn as dashboard labels in mode 0 and as seat panel items in any other mode. Each source's
 * label comes from DashboardUtils.buildCodeLabel over the preferred sources, and the entry is
 * selected when its code equals selection.value.source. Every click action is remembered and given
 * the selection state plus a style index of 0 or 1, matching the branch that draws it.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.input.localize
import app.logging.DashboardUtils
import app.panel.SeatComponents
import app.recording.CameraInventoryState
import app.recording.CameraSource
import app.recording.LayoutConfig
import app.recording.RecordingSettings
import java.util.ArrayList

internal class FilterRowContent(
    private val items: ArrayList<CameraSource>,
    private val showKarma: Boolean,
    private val vehicle: LayoutConfig?,
    private val context: Context,
    private val selection: MutableState<RecordingSettings>,
    private val preferences: MutableState<CameraInventoryState>,
    private val mode: Int
) {

    // Mode 0 draws dashboard labels, every other mode draws seat panel items.
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        // Entries keep the order of items; an empty list leaves only the karma entry, if shown.
        for (source in items) {
            val label = DashboardUtils.buildCodeLabel(source, preferences.value.sources)
            val selected = selection.value.source == source.code
            if (mode == 0) {
                // Keyed on source, so each entry keeps its own action across recompositions until
                // source, context or selection changes.
                val action = remember(context, selection, source) {
                    SelectSourceAction(context, source, selection, 0)
                }
                DashboardComponents.SelectableLabel(label, selected, false, action)
            } else {
                val action = remember(context, selection, source) {
                    SelectSourceAction(context, source, selection, 1)
                }
                SeatComponents.SelectableItem(label, selected, action)
            }
        }
        if (showKarma) {
            val label = localize("dc.karma")
            val selected = vehicle != null
            if (mode == 0) {
                val action = remember(vehicle, context, selection) {
                    SelectMixedAction(vehicle, context, selection, 0)
                }
                DashboardComponents.SelectableLabel(label, selected, false, action)
            } else {
                val action = remember(vehicle, context, selection) {
                    SelectMixedAction(vehicle, context, selection, 1)
                }
                SeatComponents.SelectableItem(label, selected, action)
            }
        }
    }
}
