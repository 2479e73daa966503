/*
 * Picks an animation spec for each segment of an enter/exit transition, selected by h. Kind 0
 * resolves to r_2.c and any other kind to r_2.b. In both kinds, a segment counts as entering, as
 * exiting, or as neither.
 */
package animation

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.core.FiniteAnimationSpec

class u_2(
    @JvmField val i: v_2,
    @JvmField val h: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (h) {
            0 -> {
                val segment = p1 as Transition.Segment<EnterExitState>
                // Entering means PreEnter to Visible; the else-if below checks for exiting,
                // Visible to PostExit; any other pair, such as a reversal partway through, takes
                // the final branch.
                val entering = with(segment) { EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible }
                var spec: androidx.compose.animation.core.FiniteAnimationSpec<*>? = null
                val node = i
                if (entering) {
                    node.w
                } else if (with(segment) { EnterExitState.Visible isTransitioningTo EnterExitState.PostExit }) {
                    node.x
                } else {
                    spec = r_2.c
                }
                // The elvis returns r_2.c whenever spec is still null after the branches.
                return spec ?: r_2.c
            }
            else -> {
                val segment = p1 as Transition.Segment<EnterExitState>
                val entering = with(segment) { EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible }
                val node = i
                // Declared with no initial value, so Kotlin requires every branch below to assign
                // it before the return.
                val spec: androidx.compose.animation.core.FiniteAnimationSpec<*>
                if (entering) {
                    node.w.a
                    spec = r_2.b
                } else if (with(segment) { EnterExitState.Visible isTransitioningTo EnterExitState.PostExit }) {
                    node.x.a
                    spec = r_2.b
                } else {
                    spec = r_2.b
                }
                return spec
            }
        }
    }
}
