/*
 * Supplies either the update step or the creation step for a MirrorView, chosen by callback; both
 * steps copy source.state into the view.
 */
package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.gosterge.CompositeSpec
import app.torvetro.arac.gosterge.MirrorView

class GaugeCallback(
    val source: CompositeSpec,
    val callback: Int,
) : (Any?) -> Any? {
    // Index 0 updates an existing view; any other index creates a new one.
    override fun invoke(p1: Any?): Any? = when (callback) {
        0 -> {
            val view = p1 as MirrorView
            view.setState(source.state)
            Unit
        }
        else -> {
            val ctx = p1 as Context
            // The created view is returned with the current source.state already applied.
            val view = MirrorView(ctx, 6, ViewCallback(27), 4)
            view.setState(source.state)
            view
        }
    }
}
