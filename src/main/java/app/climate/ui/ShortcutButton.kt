/*
 * Holds an optional Shortcut, the text ad, and an optional bitmap and vector image.
 */
package app.climate.ui

class ShortcutButton(
    val item: Shortcut?,
    val ad: String,
    val painter: androidx.compose.ui.graphics.ImageBitmap?,
    val color: androidx.compose.ui.graphics.vector.ImageVector?
)
