package A2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvetro.ui.DriveMode
import app.torvetro.ui.LayoutStore
import app.torvetro.ui.PartitionLayoutState

/**
 * One-argument actions by kind (the shrunk multi-lambda); the argument is what the caller hands
 * on (a tap position, a chosen index). Taking Any? it also serves as a (Offset) -> Unit.
 *
 * Kind 14 (RequestSyncJob; arg0 the split layout state, arg1 the Context, arg2 the DriveMode):
 * the double tap on the closed split section's edge line (the "bol.kapandi" hint: "double tap the
 * line on the right edge to open"). It opens the section of that mode again, as the automation
 * command "ac" does (ActionCommandJob): the stored layout with collapsed = false. A section that
 * is already open is left as it is.
 *
 * Kind 24 (ListScreenLambda's kind selector; arg0 the (key, icon) options, arg1 the kind state):
 * the chosen index's key becomes the kind; an index outside the list changes nothing.
 */
class ActionHandler(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val layout = (arg0 as State<Any?>).value as? PartitionLayoutState ?: return
                if (!layout.collapsed) return
                LayoutStore.save(arg1 as Context, arg2 as DriveMode, layout.copy(collapsed = false))
            }
            24 -> {
                val options = arg0 as List<*>
                val index = (p as Number).toInt()
                val option = options.getOrNull(index) as? Pair<*, *> ?: return
                @Suppress("UNCHECKED_CAST")
                (arg1 as MutableState<Any?>).value = option.first
            }
        }
    }
}
