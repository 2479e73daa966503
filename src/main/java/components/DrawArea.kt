package components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A drawing surface filling [modifier]'s bounds. */
@Composable
fun DrawArea(modifier: Modifier, onDraw: DrawScope.() -> Unit) = Canvas(modifier, onDraw)
