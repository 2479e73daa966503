/*
 * Serves as lazy-layout content that renders each station as a ChargingListRow, keyed by station
 * id so rows keep their identity across updates. The scope is cast according to kind, so passing
 * the other scope type throws ClassCastException.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import app.cache2.StationList

/* Liste öğelerini çizer: tür 0'da ızgara (LazyVerticalGrid), diğerlerinde dikey liste (LazyColumn). */
class LazyListContent(
    private val items: StationList,
    private val id: Long,
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val list = items.stations
        when (kind) {
            // The third argument is false for the grid and true for the list. Lazy layouts require
            // unique keys, so duplicate station ids make Compose throw.
            0 -> (scope as LazyGridScope).items(list, key = { it.id }) { station -> ChargingListRow(station, id, false, context) }
            else -> (scope as LazyListScope).items(list, key = { it.id }) { station -> ChargingListRow(station, id, true, context) }
        }
    }
}
