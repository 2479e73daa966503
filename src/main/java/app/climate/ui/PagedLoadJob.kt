/*
 * Passes the pointer input scope to p.L_2.h with three actions built over the same item list
 * state, the last of which also holds the filter and selection states. Each run builds fresh
 * action objects around these shared states.
 */
package app.climate.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class PagedLoadJob(
    private val itemsState: MutableState<Any?>,
    private val filter: MutableFloatState,
    private val selection: MutableState<Any?>
) : suspend (androidx.compose.ui.input.pointer.PointerInputScope) -> Unit {

    override suspend fun invoke(scope: androidx.compose.ui.input.pointer.PointerInputScope) {
        // The first handler is left at its default (mask 1).
        p.L_2.h(
            scope,
            null,
            StateAction(this.itemsState, 1),
            StateAction(this.itemsState, 2),
            GestureAction(0, this.itemsState, this.filter, this.selection),
            1
        )
    }
}
