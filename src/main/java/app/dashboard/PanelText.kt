package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextStyle

/** One line of dashboard text in a design box, vertically centred, anchored at [alignX] of its width. */
@Composable
fun PanelText(label: String, style: TextStyle, rect: Rect, alignX: Float = 0f) {
    drawCellText(label, style, rect, alignX)
}
