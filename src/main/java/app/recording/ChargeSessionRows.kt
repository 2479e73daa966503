package app.recording

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.i18n.AppLanguages
import app.trip.ChargeCostModel
import app.trip.ChargeSession
import app.trip.TripCalculations
import display.bodyStyle
import display.captionStyle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** "AC · 20% → 80%": the charge type (when the power is known) and the state of charge at start and end. */
fun ChargeSession.sessionTitle(dcThresholdKw: Double = 50.0): String {
    val type = TripCalculations.chargeTypeOf(this, dcThresholdKw)
    val soc = if (startCharge != null && endCharge != null) "${AppLanguages.formatPercent(0, startCharge)} → ${AppLanguages.formatPercent(0, endCharge)}" else null
    return listOfNotNull(type, soc).joinToString(" · ").ifEmpty { "—" }
}

/** The session's energy ("12.4 kWh"), or null when not measured. */
internal fun ChargeSession.energyText(): String? = addedKwh?.let { String.format(Locale.getDefault(), "%.1f kWh", it) }

/**
 * The session's cost text: the model's price for it, else [fallbackPrice] per kWh times the added energy,
 * followed by the currency [label]; null when neither is known.
 */
internal fun ChargeSession.costText(model: ChargeCostModel, fallbackPrice: Double?, label: String?): String? {
    val cost = model.priceOf(this) ?: fallbackPrice?.let { p -> addedKwh?.let { it * p } } ?: return null
    val amount = String.format(Locale.getDefault(), "%.2f", cost)
    return if (label.isNullOrBlank()) amount else "$amount $label"
}

/** A compact list row of a charge session: start time and title on the left, energy and cost on the right. */
@Composable
fun ChargeSession.ChargeSessionRow(dateFormat: SimpleDateFormat, model: ChargeCostModel, price: Double?, label: String?) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(dateFormat.format(Date(startMs)), style = bodyStyle(), maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(sessionTitle(model.ratio), style = captionStyle(), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Column(horizontalAlignment = Alignment.End) {
            energyText()?.let { Text(it, style = bodyStyle(), maxLines = 1) }
            costText(model, price, label)?.let { Text(it, style = captionStyle(), maxLines = 1) }
        }
    }
}
