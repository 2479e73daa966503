package app.dashboard

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Places content so that its anchor point (fractions [anchorX], [anchorY] of its own size) lies
 * at ([x], [y]) in design pixels (1.5 per dp, as placedAt of the car dashboard); [width], when
 * given, is the widest the content may be.
 */
fun placedAt(x: Float, y: Float, anchorX: Float, anchorY: Float, width: Float?): Modifier =
    Modifier.layout { measurable, constraints ->
        val maxWidth = width?.let { (it / 1.5f).dp.roundToPx().coerceIn(0, constraints.maxWidth) }
            ?: constraints.maxWidth
        val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0, maxWidth = maxWidth))
        layout(placeable.width, placeable.height) {
            placeable.place(
                ((x / 1.5f).dp.toPx() - anchorX * placeable.width).roundToInt(),
                ((y / 1.5f).dp.toPx() - anchorY * placeable.height).roundToInt(),
            )
        }
    }
