/*
 * Placement callback that puts its placeable at the origin of the placement scope; both kind
 * values place it the same way.
 */
package app.torvetro.ui

import s0.N_2
import androidx.compose.ui.layout.Placeable

class PlaceLayoutAction(
    private val placeable: androidx.compose.ui.layout.Placeable,
    private val kind: Int,
) : Function1<androidx.compose.ui.layout.Placeable.PlacementScope, Unit> {
    override fun invoke(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        when (kind) {
            0 -> {
                with(scope) { placeable.place(0, 0) }
            }
            else -> {
                with(scope) { placeable.place(0, 0) }
            }
        }
    }
}
