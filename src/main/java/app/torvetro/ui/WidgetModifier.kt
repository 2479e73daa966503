package app.torvetro.ui

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * The picture's shift inside the widget (WidgetImageContent): [packedOffset] is a packed
 * IntOffset in pixels (x in the high 32 bits, y in the low), as PreviewLambda's background takes
 * its offsetX/offsetY. Hands on to Modifier.offset { }.
 */
fun widgetModifier(packedOffset: Long): Modifier =
    Modifier.offset { IntOffset((packedOffset shr 32).toInt(), (packedOffset and 0xffffffffL).toInt()) }
