/*
 * Runs a paint step later as a no-argument function: kind 0 builds a shader from a brush and
 * packed size, and any other kind updates a host's paint.
 */
package app.text3

import androidx.compose.ui.graphics.ShaderBrush
import app.layout.DrawScopePaint
import app.node.NodeScheduler

class DeferredPaintAction(
    @JvmField val source: Any,
    @JvmField val argument: Long,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (source as ShaderBrush).createShader(argument)
        else -> {
            val target: DrawScopePaint = (source as NodeScheduler).host().paintOrNull()!!
            target.update(argument)
            Unit
        }
    }
}
