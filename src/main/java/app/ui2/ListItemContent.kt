/*
 * Draws one charge session from a list by index. Kind 0 shows it as a ChargeSessionRow. Any other
 * kind shows it as a SessionCard, titled by sessionTitle and with its startMs formatted by
 * dateFormat.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.charging.SessionCard
import app.recording.ChargeSessionRow
import app.recording.sessionTitle
import app.trip.ChargeCostModel
import app.trip.ChargeSession
import java.text.SimpleDateFormat
import java.util.Date

class ListItemContent(
    val items: List<Any?>,
    val dateFormat: SimpleDateFormat,
    val fieldState: ChargeCostModel,
    val price: Double?,
    val label: String?,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the index is out of range or the entry is not a ChargeSession.
        val item = items[index] as ChargeSession
        if (kind == 0) {
            item.ChargeSessionRow(dateFormat, fieldState, price, label)
        } else {
            val name = item.sessionTitle()
            val time = dateFormat.format(Date(item.startMs))
            item.SessionCard(name, time, fieldState, price, label)
        }
    }
}
