package app.climate.ui

import androidx.compose.foundation.layout.Arrangement

/* ComposeHelpers members that callers import by name from this package. */

/** A spacing of [px] design pixels, divided by [scale] into dp. */
fun scaledSpacing(px: Int, scale: Float): Arrangement.HorizontalOrVertical = ComposeHelpers.scaledSpacing(px, scale)

fun concat3Strings(first: String, second: String, third: String): String = ComposeHelpers.concat3Strings(first, second, third)
