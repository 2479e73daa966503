package app.recording

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A filled circle of [size] in [color], marking a row's state before its title. */
@Composable
fun StatusDot(color: Color, size: Dp) {
    Box(Modifier.size(size).clip(CircleShape).background(color))
}
