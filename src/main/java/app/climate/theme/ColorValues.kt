@file:JvmName("ColorValues")
package app.climate.theme

import androidx.compose.ui.graphics.Color

/**
 * A colour given either as a Color or as its packed value (the palette's long fields) as the packed value, for
 * the Java style helpers that take both; anything else is Unspecified.
 */
fun colorValue(color: Any?): Long = when (color) {
    is Color -> color.value.toLong()
    is Long -> color
    else -> Color.Unspecified.value.toLong()
}
