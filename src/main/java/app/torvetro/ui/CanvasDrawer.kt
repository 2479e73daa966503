/*
 * Forwards one draw pass to RoadRenderer.draw, passing the fixed palette, text measurer, style and
 * theme together with values fetched at draw time. Each provider lambda is called, and each State
 * is read, on every invocation rather than at construction. A drawer built once therefore renders
 * the latest width, height, offset, progress, alpha, scale, colors, stroke and shape on every
 * frame.
 */
package app.torvetro.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.render.RoadPalette

class CanvasDrawer(
    val state: RoadState,
    value: Long,
    val palette: RoadPalette,
    val widthProvider: () -> Float,
    val heightProvider: () -> Float,
    val offsetProvider: () -> Float,
    val progress: State<Float>,
    val alpha: State<Pair<*, *>>,
    val scale: State<Float>,
    val colorProvider: () -> RoadColors,
    val brush: androidx.compose.ui.text.TextMeasurer,
    val style: RoadStyle,
    val strokeProvider: () -> Float,
    val shapeProvider: () -> RoadShape,
    val theme: RoadTheme
) : (DrawScope) -> Unit {
    override operator fun invoke(scope: DrawScope) {
        val width = this.widthProvider.invoke()
        val height = this.heightProvider.invoke()
        val offset = this.offsetProvider.invoke()
        val ms = this.progress.value
        val s = this.alpha.value
        val d = this.scale.value
        val typ = this.colorProvider.invoke()
        val d2 = this.strokeProvider.invoke()
        val typ2 = this.shapeProvider.invoke()

        // Argument order must match RoadRenderer.draw exactly. Several neighbouring parameters are
        // Floats, so a swap would still compile.
        RoadRenderer.draw(
            scope,
            this.state,
            this.palette,
            width,
            height,
            offset,
            ms,
            s,
            d,
            typ,
            this.brush,
            this.style,
            d2,
            typ2,
            this.theme
        )
    }
}
