package app.climate.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/* LayoutCoordinates members under the shrunk names the label lambdas (OffsetLabelLambda) call them by. */

/** localToRoot over a packed offset: the point's position in the root's coordinates, packed. */
internal fun LayoutCoordinates.a0(relativeToLocal: Long): Long = localToRoot(Offset(relativeToLocal)).packedValue

/** The size, packed (IntSize.packedValue: width in the upper 32 bits, height in the lower). */
internal fun LayoutCoordinates.Y(): Long = size.packedValue
