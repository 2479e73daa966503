/*
 * Renders one list entry by index and picks a layout by kind. Kind 0 expects each item to be a
 * Pair of a CarEvent and a Pair of a label string and a Boolean flag. It draws a rounded surface
 * row with a status dot, the label and the event time. Any other kind expects Uri items and treats
 * the dateFormat parameter as a click callback that receives the tapped Uri.
 */
package app.ui2

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.recording.StatusDot
import app.theme.LocalAppTheme
import app.theme.secondaryTextStyle
import app.theme.titleTextStyle
import app.trip.CarEvent
import app.torvetro.ui.UriImage
import java.text.SimpleDateFormat
import java.util.Date

class VehicleRowContent(
    val items: List<Any?>,
    val dateFormat: Any?,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        when (kind) {
            0 -> {
                // Any other item shape makes these casts throw.
                val entry = items[index] as Pair<*, *>
                val eventItem = entry.first as CarEvent
                val eventValue = entry.second as Pair<*, *>
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(LocalAppTheme.current.colors.surface)
                        .padding(horizontal = 18.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A true flag draws the dot in the accent color. A false flag draws it in the
                    // inactive color.
                    val dotColor = if (eventValue.second as Boolean) {
                        LocalAppTheme.current.colors.accent
                    } else {
                        LocalAppTheme.current.colors.inactive
                    }
                    StatusDot(dotColor, 8.dp)
                    val titleStyle = titleTextStyle()
                    // The label follows the same flag, using accent when true and onSurface when
                    // false.
                    val textColor = if (eventValue.second as Boolean) {
                        LocalAppTheme.current.colors.accent
                    } else {
                        LocalAppTheme.current.colors.onSurface
                    }
                    // The weight gives the label the width left over after the dot and the time.
                    // Keeping it to one line with an ellipsis leaves the time visible at the row's
                    // end.
                    Text(
                        eventValue.first as String,
                        Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = titleStyle.copy(color = textColor),
                    )
                    Text(
                        (dateFormat as SimpleDateFormat).format(Date(eventItem.timestamp)),
                        maxLines = 1,
                        style = secondaryTextStyle(),
                    )
                }
            }
            else -> {
                val uri = items[index] as Uri
                // In this branch the same parameter must be a (Uri) -> Unit.
                val onImageClick = dateFormat as (Uri) -> Unit
                UriImage(uri, onClick = { onImageClick(uri) })
            }
        }
    }
}
