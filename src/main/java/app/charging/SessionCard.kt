package app.charging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.recording.costText
import app.recording.energyText
import app.torvetro.ui2.Kart
import app.trip.ChargeCostModel
import app.trip.ChargeSession
import display.bodyStyle
import display.captionStyle

/** A charge session as a card: [title] and [time] on top, then the added energy and the cost. */
@Composable
fun ChargeSession.SessionCard(title: String, time: String, model: ChargeCostModel, price: Double?, label: String?) {
    Kart {
        Text(title, style = bodyStyle(), maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(time, style = captionStyle(), maxLines = 1)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(energyText() ?: "—", style = bodyStyle())
            costText(model, price, label)?.let { Text(it, style = bodyStyle()) }
        }
    }
}
