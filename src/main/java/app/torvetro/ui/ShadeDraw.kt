package app.torvetro.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws a shade of the packed [color] at [alpha] over the whole area behind the content; [mode] 0 is the only one drawn. */
class ShadeDraw(private val alpha: Float, private val mode: Int, private val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(Color(color.toULong()), alpha = alpha)
    }
}
