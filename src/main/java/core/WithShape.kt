package core

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clips this modifier's content (and what it drew behind) to [shape]. */
fun Modifier.withShape(shape: Shape): Modifier = clip(shape)
