/*
 * Fills the stored path with a paint value from d0.u_2.c. Kind 0 passes 0.3f and the secondary
 * panel color, and any other kind passes 0.4f and the primary color.
 */
package app.torvetro.ui

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class OutlineDrawer(
    val painter: Path,
    val colors: PanelColors,
    val kind: Int
) : (DrawScope) -> Unit {
    override operator fun invoke(scope: DrawScope) {
        when (this.kind) {
            0 -> {
                val c1 = d0.u_2.c(0.3f, this.colors.secondaryColor)
                scope.drawPath(this.painter, c1)
            }
            else -> {
                val c1 = d0.u_2.c(0.4f, this.colors.primaryColor)
                scope.drawPath(this.painter, c1)
            }
        }
    }
}
