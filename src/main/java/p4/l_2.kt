package p4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText

/** R8-merged text painter helper under its shrunk name: DrawScope.drawText of a laid-out text. */
object l_2 {
    /**
     * drawText(result, topLeft = packed topLeft), with [alpha] unless [mask] marks it as not given
     * (bit 3). The blend mode stays the library's default (its caller marks it as not given, bit 7).
     */
    @JvmStatic
    fun l(scope: DrawScope, result: TextLayoutResult, topLeft: Long, alpha: Float, blendMode: Int, mask: Int) {
        scope.drawText(
            result,
            topLeft = Offset(topLeft),
            alpha = if (mask and 8 != 0) Float.NaN else alpha,
        )
    }
}
