/*
 * Resolves fade settings for an enter/exit transition by reading the enter fade from i.a.a and the
 * exit fade from j.a.a. When either is null, it falls back to r_2.a for the spec or to full
 * opacity.
 */
package animation

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import kotlin.jvm.internal.Lambda

/**
 * Fade lambdas: [h] = 0 picks the alpha animation spec for a segment,
 * any other value maps a state to its alpha.
 */
class p_2(
    @JvmField val i: w_2,
    @JvmField val j: x_2,
    @JvmField val h: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (h) {
            0 -> {
                val segment = p1 as Transition.Segment<EnterExitState>
                return with(segment) {
                    when {
                        // Only PreEnter to Visible uses the enter spec, and only Visible to
                        // PostExit uses the exit spec; any other segment, such as Visible back to
                        // PreEnter, gets r_2.a.
                        EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible ->
                            i.a.a?.animationSpec ?: r_2.a
                        EnterExitState.Visible isTransitioningTo EnterExitState.PostExit ->
                            j.a.a?.animationSpec ?: r_2.a
                        else -> r_2.a
                    }
                }
            }
            else -> {
                return when (p1 as EnterExitState) {
                    // With no enter fade set, PreEnter is also 1, so entering does not fade.
                    EnterExitState.PreEnter -> i.a.a?.alpha ?: 1.0f
                    // Visible is fixed at 1, so a fade always runs between the configured alpha
                    // and full opacity.
                    EnterExitState.Visible -> 1.0f
                    EnterExitState.PostExit -> j.a.a?.alpha ?: 1.0f
                }
            }
        }
    }
}
