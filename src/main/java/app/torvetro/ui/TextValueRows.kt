@file:JvmName("TextValueRowsKt")

package app.torvetro.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One "label: value" line in [fontSize] sp and [color] (a packed Color, as Java hands it): the label
 * dimmed, then the value's [icon] when there is one and its [text]. An empty label leaves the value alone.
 */
@Composable
fun LabeledValue(label: String, fontSize: Float, color: Long, icon: ImageBitmap?, text: String) {
    val tint = Color(color.toULong())
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (label.isNotEmpty()) {
            Text(label, fontSize = fontSize.sp, color = tint.copy(alpha = tint.alpha * 0.7f), maxLines = 1)
            Spacer(Modifier.width(8.dp))
        }
        if (icon != null) {
            Image(icon, contentDescription = null, modifier = Modifier.size((fontSize * 1.4f).dp))
            Spacer(Modifier.width(6.dp))
        }
        Text(text, fontSize = fontSize.sp, color = tint, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** [label] and an app's name with its launcher icon ([TextModel], AppLabelResolver) (TextPayloadAction kind 0). */
@Composable
fun AppTextValue(label: String, model: TextModel, fontSize: Float, color: Long) =
    LabeledValue(label, fontSize, color, model.icon, model.text)

/** [label] and a plain [text] value (TextPayloadAction kind 1, MathUtils.ValueLabel). */
@Composable
fun PlainValueLabel(label: String, fontSize: Float, color: Long, text: String) =
    LabeledValue(label, fontSize, color, null, text)
