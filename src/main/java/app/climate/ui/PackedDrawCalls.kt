package app.climate.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/**
 * drawRoundRect with its colour, corner and rectangle given packed (Color.value, Offset/Size/CornerRadius
 * packedValue), as the outline drawers (DashedBorderDrawer) hold them; the rectangle defaults to the
 * drawing bounds.
 */
internal fun DrawScope.drawRoundRect(
    color: Long,
    topLeft: Long = Offset.Zero.packedValue,
    size: Long = Size(this.size.width - Offset(topLeft).x, this.size.height - Offset(topLeft).y).packedValue,
    cornerRadius: Long = CornerRadius.Zero.packedValue,
    style: DrawStyle = Fill,
) = drawRoundRect(
    color = Color(color.toULong()),
    topLeft = Offset(topLeft),
    size = Size(size),
    cornerRadius = CornerRadius(cornerRadius),
    style = style,
)
