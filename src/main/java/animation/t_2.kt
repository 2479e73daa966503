/*
 * Provides target-value lambdas for an enter/exit transition, selected by h. Kind 0 maps every
 * state to P0.j_2(j), and any other kind returns P0.h_2(0L).
 */
package animation

import androidx.compose.animation.EnterExitState
import kotlin.jvm.internal.Lambda

class t_2(
    @JvmField val i: v_2,
    @JvmField val j: Long,
    @JvmField val h: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (h) {
            0 -> {
                val state = p1 as EnterExitState
                return when (state) {
                    // All three states yield the same value, so this target stays constant for the
                    // whole transition.
                    EnterExitState.PreEnter, EnterExitState.Visible, EnterExitState.PostExit -> P0.j_2(j)
                }
            }
            else -> {
                val state = p1 as EnterExitState
                val node = i
                if (node.B != null && node.T0() != null && node.B != node.T0()) {
                    when (state) {
                        EnterExitState.PreEnter, EnterExitState.Visible, EnterExitState.PostExit -> Unit
                    }
                }
                return P0.h_2(0L)
            }
        }
    }
}
