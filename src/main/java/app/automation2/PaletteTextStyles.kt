package app.automation2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * [TextStyle.copy] with the colour as CarColorPalette holds it (the packed Color value in a Long,
 * e.g. palette.textSecondary), as ComponentsKt's secondary texts pass it; CarColorPalette.kt reads
 * the same Longs as Color(value.toULong()).
 */
fun TextStyle.copy(color: Long): TextStyle = copy(color = Color(color.toULong()))
