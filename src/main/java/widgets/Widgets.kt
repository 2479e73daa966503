package widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Small building blocks of the vehicle panels. */
object Widgets {
    /** A canvas over [modifier] that runs [onDraw] (background, connector lines). */
    @Composable
    fun VehicleCanvas(modifier: Modifier, onDraw: (DrawScope) -> Unit) {
        Canvas(modifier) { onDraw(this) }
    }

    /** The app's pill button ([app.torvetro.ui.ActionButton]) at [height] dp. */
    @Composable
    fun ActionButton(text: String, icon: ImageVector? = null, height: Float = 52 / 1.5f, onClick: () -> Unit) {
        app.torvetro.ui.ActionButton(text, icon = icon, modifier = Modifier.height(height.dp), onClick = onClick)
    }
}
