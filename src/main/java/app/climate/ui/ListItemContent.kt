/*
 * Implements one Compose callback in three forms selected by mode, reading the untyped fields
 * differently in each. Mode 0 adds one lazy-list row per search result. Mode 1 forwards a chosen
 * string to LocationScreens.selectLocation with the captured states. Any other mode builds an
 * accessibility content description from string fields.
 */
package app.climate.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.actions.ActionHandler
import app.torvetro.ui.LocationScreens
import app.torvetro.ui.ZoomState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.internal.composableLambdaInstance

class ListItemContent(
    val items: Any?,
    val scope: Any?,
    val repository: Any?,
    val labelState: Any?,
    val nameState: Any?,
    val valueState: Any?,
    val mode: Int,
) : (Any?) -> Unit {

    /**
     * Sets mode 1 and reorders the arguments into the primary constructor's field order.
     */
    constructor(
        labelState: MutableState<Any?>,
        nameState: MutableState<Any?>,
        valueState: MutableState<Any?>,
        items: MutableState<Any?>,
        scope: CoroutineScope,
        repository: ZoomState,
    ) : this(items, scope, repository, labelState, nameState, valueState, 1)

    override fun invoke(o1: Any?) {
        when (this.mode) {
            0 -> {
                val lazyScope = o1 as LazyListScope
                val searchItems = this.items as List<*>
                // The row count equals the list size; each row is drawn by ItemRowLambda over the
                // same list, with ItemTypeLambda(0, ...) supplying the content type.
                lazyScope.items(searchItems.size, B.v_2(ActionHandler(25), 1, searchItems), ItemTypeLambda(0, searchItems), composableLambdaInstance(-632812321, true, ItemRowLambda(searchItems, this.scope as CoroutineScope, this.repository as DeferredAction, this.labelState as MutableState<Any?>, this.nameState as MutableState<Any?>, this.valueState as MutableState<Any?>)) as @Composable LazyItemScope.(Int) -> Unit)
            }

            1 -> {
                LocationScreens.selectLocation(this.labelState as MutableState<Any?>, this.nameState as MutableState<Any?>, this.valueState as MutableState<Any?>, this.items as MutableState<Any?>, this.scope as CoroutineScope, this.repository as ZoomState, o1 as String)
            }

            else -> {
                val semanticsScope = o1 as SemanticsPropertyReceiver
                // Only null entries are dropped. Scope and repository are concatenated first, so
                // that part is never null, and a missing side shows as "null". For example, items
                // "Salon", scope "22", repository "C" and the rest null give "Salon, 22 C".
                semanticsScope.contentDescription = arrayOf(this.items as String?, (this.scope as String?) + " " + (this.repository as String?), this.labelState as String?, this.nameState as String?, this.valueState as String?).filterNotNull().joinToString(", ")
            }
        }
    }
}
