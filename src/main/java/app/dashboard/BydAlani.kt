/*
 * Holds a string ad together with a Rect kutu, compared and hashed by both values.
 */
package app.dashboard

import androidx.compose.ui.geometry.Rect

data class BydAlani(
    val ad: String,
    val kutu: Rect,
)
