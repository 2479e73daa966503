package app.torvetro.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/* A thin bar drawn by [painter] (a GaugeDrawer kind) over the modifier's area. */
object BarCanvas {
    @Composable
    fun draw(modifier: Modifier, painter: (DrawScope) -> Unit) {
        Canvas(modifier) { painter(this) }
    }
}
