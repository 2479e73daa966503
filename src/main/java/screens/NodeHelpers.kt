package screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import u0.j_2

/**
 * Steps of a layout node's emission in the compiled screens (the shrinker moved them out of the
 * callers): the caller creates or reuses the node, sets its key hash and modifier, and closes it.
 * The node type (ComposeUiNode) is internal to Compose, so it is only passed through here.
 */
object NodeHelpers {
    /** Opens a reusable node and gives the node constructor ([companion] is ComposeUiNode.Companion). */
    @JvmStatic
    fun startNode(companion: j_2, composer: Composer): () -> Any? {
        composer.startReusableNode()
        @Suppress("UNCHECKED_CAST")
        return j_2.a() as () -> Any?
    }

    /** Sets a box's measure [policy] and the [locals] on the node, and gives the key-hash setter. */
    @JvmStatic
    fun setBoxPolicy(composer: Composer, policy: MeasurePolicy, node: Composer, locals: CompositionLocalMap): (Nothing, Int) -> Unit =
        setPolicy(composer, policy, locals)

    /** As [setBoxPolicy], for a row's measure policy. */
    @JvmStatic
    fun setRowPolicy(composer: Composer, policy: MeasurePolicy, node: Composer, locals: CompositionLocalMap): (Nothing, Int) -> Unit =
        setPolicy(composer, policy, locals)

    private fun setPolicy(composer: Composer, policy: MeasurePolicy, locals: CompositionLocalMap): (Nothing, Int) -> Unit {
        K.d_2.c0(composer, j_2.f, policy)
        K.d_2.c0(composer, j_2.e, locals)
        @Suppress("UNCHECKED_CAST")
        return j_2.b() as (Nothing, Int) -> Unit
    }
}
