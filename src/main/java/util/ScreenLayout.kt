package util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Corners of [radius] design units (px at the [scale] design density). */
fun roundedShape(scale: Float, radius: Int): Shape = RoundedCornerShape((radius / scale).dp)

/** Children spaced [value] design units apart at the [scale] design density. */
fun spacing(value: Int, scale: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((value / scale).dp)

/** [first] and [second] joined by [separator]; an empty part is left out with its separator. */
fun joinParts(first: String, separator: String, second: String): String =
    listOf(first, second).filter { it.isNotEmpty() }.joinToString(separator)
