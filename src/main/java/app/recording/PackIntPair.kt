package app.recording

import androidx.compose.ui.unit.IntOffset

/** IntOffset(x, y) packed (x in the high 32 bits, y in the low 32 bits). */
fun packIntPair(x: Int, y: Int): Long = IntOffset(x, y).packedValue
