package actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import app.trip.ChargeCostModel
import app.trip.ChargeSession
import common.UiKit
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The energy tab's charge session list (kind 1): one row per session in [sessions]:
 * its start ([dateFormat]), the kWh added and what it cost at the model's price ([prices]; the
 * [fallbackPrice] when the model has none), followed by the currency [unit].
 */
class SessionListContent(
    private val sessions: MutableState<*>,
    private val dateFormat: SimpleDateFormat,
    private val prices: ChargeCostModel,
    private val fallbackPrice: Double?,
    private val unit: String?,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = (sessions.value as List<*>).filterIsInstance<ChargeSession>()
        scope.items(list, key = { it.startMs }) { session ->
            val colors = LocalAppColors.current
            val kwh = session.addedKwh
            val price = prices.priceOf(session) ?: fallbackPrice ?: prices.yoldaFiyat
            val cost = if (kwh != null && price != null) UiKit.formatWithUnit(kwh * price, 2, unit ?: "") else "\u2014"
            Row(
                Modifier.fillMaxWidth().padding(horizontal = (28 / 1.5f).dp, vertical = (10 / 1.5f).dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(dateFormat.format(Date(session.startMs)), style = textStyle(18).copy(color = colors.text))
                Text(UiKit.formatWithUnit(kwh, 1, "kWh") + " \u00b7 " + cost, style = textStyle(18).copy(color = colors.textMuted))
            }
        }
    }
}
