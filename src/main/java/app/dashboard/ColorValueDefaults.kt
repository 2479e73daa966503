package app.dashboard

import androidx.compose.ui.graphics.Color
import graphics.ColorValue

/** Color.White raw, the edge/highlight colour of the drawn vehicles (next to ColorValue.inkColor = Black). */
val ColorValue.defaultColor: Long get() = Color.White.value.toLong()
