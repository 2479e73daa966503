/*
 * Two text fields, plus optional alt and renk that default to null.
 */
package app.climate.theme

import androidx.compose.ui.graphics.Color

data class Olcu(
    val etiket: String,
    val deger: String,
    val alt: String? = null,
    val renk: Color? = null
)
