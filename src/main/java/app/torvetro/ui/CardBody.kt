package app.torvetro.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.ScreenState

/**
 * The body of a W card (ScreenContent): the card's count, then one row per item (a click on a row
 * hands its [SrtEvent] to [onClick], a click elsewhere on the body hands null), then the card's
 * actions, each a button handing its action to [onDismiss]. A dimmed card draws at half strength.
 */
@Composable
internal fun CardBody(modifier: Modifier, items: List<*>, count: Int?, subtitle: String?, selected: Boolean, actions: List<*>, onClick: (SrtEvent?) -> Unit, shape: ScreenState, dimmed: Boolean, onDismiss: (Any?) -> Unit) {
    val colors = KartStyles.kartStyle.current as? CamColorScheme
    val textColor = colors?.text ?: Color.Unspecified
    Column(
        modifier = modifier.alpha(if (dimmed) 0.5f else 1f).clickable { onClick(null) },
        verticalArrangement = Arrangement.spacedBy((6f / 1.5f).dp),
    ) {
        if (count != null) {
            Text(count.toString(), style = KartStyles.heading(0f, 28, 600).copy(color = textColor))
        }
        items.forEachIndexed { index, item ->
            Text(
                item?.toString() ?: "",
                style = KartStyles.body(15).copy(color = textColor),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.fillMaxWidth().clickable { onClick(SrtEvent(index, item)) },
            )
        }
        if (actions.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy((8f / 1.5f).dp)) {
                actions.forEach { action ->
                    TextButton(onClick = { onDismiss(action) }) {
                        Text(action?.toString() ?: "", style = KartStyles.body(15).copy(color = textColor))
                    }
                }
            }
        }
    }
}
