/*
 * Fills a lazy list with one item per entry in valuesState and renders each item through
 * ListItemContent. The two branches differ only in the kind they pass: 0 for the kind-0 layout, 1
 * for any other kind.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.trip.ChargeCostModel
import app.trip.ChargeSession
import java.text.SimpleDateFormat

class LazyListContent(
    val valuesState: MutableState<List<Any?>>,
    val dateFormat: SimpleDateFormat,
    val priceState: ChargeCostModel,
    val price: Double?,
    val label: String?,
    val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val values = valuesState.value
        if (kind == 0) {
            val content = ListItemContent(values, dateFormat, priceState, price, label, 0)
            // Every entry is cast to ChargeSession and keyed by startMs, so the list must hold
            // only sessions with distinct start times.
            scope.items(values.size, key = { index -> (values[index] as ChargeSession).startMs }) { index -> content(this, index) }
        } else {
            val content = ListItemContent(values, dateFormat, priceState, price, label, 1)
            scope.items(values.size, key = { index -> (values[index] as ChargeSession).startMs }) { index -> content(this, index) }
        }
    }
}
