package app.torvetro.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import vehicle.VehiclePalette

/** The vehicle view's background layer: the view area filled with the palette's background colour. */
class DrawActions(private val palette: VehiclePalette, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(palette.background)
    }
}
