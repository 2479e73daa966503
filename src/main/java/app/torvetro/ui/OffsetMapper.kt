/*
 * Maps its input by kind: kind 0 scales an Offset by x and y into a Pair; any other kind casts the
 * input to Density and returns IntOffset(x, y).
 */
package app.torvetro.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetMapper(
  private val x: Int,
  private val y: Int,
  private val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(o: Any?) = when (kind) {
    0 -> {
      val point = (o as Offset).let { Pair(it.x * x, it.y * y) }
      point
    }
    1 -> { o as Density
      val packed = IntOffset(x, y)
      packed }
    else -> { o as Density
      val b = IntOffset(x, y)
      b }
  }
}
