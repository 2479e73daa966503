/*
 * With type 0 it casts its argument to Context and builds a MirrorView wired to a type-1 copy
 * sharing target; otherwise it stores a Boolean argument into target.
 */
package app.torvetro.arac.gosterge

import androidx.compose.runtime.MutableState
import android.content.Context

internal class GaugeCallback(
    val target: MutableState<Boolean>,
    val type: Int,
) : (Any?) -> Any?{
    override fun invoke(it: Any?): Any?{
        return when (type) {
            0 -> {
                val t = it as Context
                MirrorView(t, 1, GaugeCallback(target, 1))
            }
            else -> {
                val t = it as Boolean
                target.value = t
                Unit
            }
        }
    }
}
