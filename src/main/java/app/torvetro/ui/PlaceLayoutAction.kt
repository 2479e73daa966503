package app.torvetro.ui

import s0.N_2
import s0.O_2

class PlaceLayoutAction(
    private val placeable: O_2,
    private val kind: Int,
) : Function1<N_2, Unit> {
    override fun invoke(scope: N_2) {
        // Both branches place at offset 0,0, so kind never changes the result.
        when (kind) {
            0 -> {
                N_2.d(scope, placeable, 0, 0)
            }
            else -> {
                N_2.d(scope, placeable, 0, 0)
            }
        }
    }
}
