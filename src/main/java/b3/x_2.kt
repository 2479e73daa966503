package b3

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Offset's factory and foundation Canvas under their invented names, over raw packed values. */
object x_2 {
    /** Offset(x, y), packed. */
    @JvmStatic
    fun A(x: Float, y: Float): Long = Offset(x, y).packedValue

    /** Offset.isSpecified of a packed offset. */
    @JvmStatic
    fun A0(offset: Long): Boolean = Offset(offset).isSpecified

    /** Canvas(modifier, onDraw). */
    @Composable
    @JvmName("canvas")
    fun d(modifier: Modifier, onDraw: (DrawScope) -> Unit) = Canvas(modifier, onDraw)

    /** Canvas in its compiled form, for callers that pass the composer themselves. */
    @JvmStatic
    fun d(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        CanvasBridge.canvas(modifier, onDraw, composer, changed)
}
