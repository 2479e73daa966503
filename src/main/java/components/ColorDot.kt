package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A small filled circle in [color], used as a legend mark before a label. */
@Composable
fun ColorDot(color: Color) {
    Box(Modifier.size((12 * 1.5f).dp).clip(CircleShape).background(color))
}
