/*
 * Fills a lazy list with one row per snapshot-list entry plus a trailing item that gets the
 * selection, detail and expand states and the click callback.
 */
package app.automation2

import app.climate.theme.CarColorPalette
import app.climate.ui.ListIndexLambda
import app.torvetro.ui.ScreenRenderer3
import java.text.SimpleDateFormat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.torvetro.arac.guncelleme.Release

// Content lambda of a LazyColumn: one row per item, then a trailing "son" item
class ListBuilder(
val items: SnapshotStateList<Any?>,
val dateFormat: SimpleDateFormat,
val timeFormat: SimpleDateFormat,
val palette: CarColorPalette,
val compact: Boolean,
val label: String,
val selectedState: MutableState<Any?>,
val onClick: () -> Unit,
val detailState: MutableState<Boolean>,
val expandState: MutableState<Boolean?>
) : (LazyListScope) -> Unit {
override fun invoke(p1: LazyListScope) {
    // One row builder per invocation serves every index; it reads items as Release entries.
    val row = HistoryItemContent(items as List<Release>, dateFormat, timeFormat, palette, compact, label)
    // Row count is the list size when invoked; each index is drawn by the shared builder.
    p1.items(items.size, d0.o_2(ArgFormatter(14), 8, items), ListIndexLambda(14, items)) { index -> row.invoke(this, index) }
    // Added even for an empty list, so the list always ends with this item.
    p1.item(key = "son", content = composableLambdaInstance(-625334878, true, ScreenRenderer3(palette, items, selectedState, onClick, detailState, expandState)) as @Composable LazyItemScope.() -> Unit)
}
}
