/*
 * Builds four actions over shared search state and hands them with the pointer input scope to
 * p.L_2.g. The selection float state goes to all four and the results state to three. New action
 * objects are made on each invoke, but they share the same state instances held here.
 */
package app.climate.ui

import actions.FloatStateAction
import common.QueryStateAction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class SearchQueryJob(
    private val query: String,
    private val results: MutableState<Any?>,
    private val selection: MutableFloatState,
    private val threshold: Float,
    private val filter: MutableState<Any?>
) : suspend (androidx.compose.ui.input.pointer.PointerInputScope) -> Unit {

    override suspend fun invoke(scope: androidx.compose.ui.input.pointer.PointerInputScope) {
        val updateSearch = QueryStateAction(this.query, this.results, this.selection, 4)
        val reloadItem = QueryGestureAction(this.query, this.threshold, this.filter, this.selection, this.results)
        val finishSubscribe = StateFloatAction(this.results, this.selection, 1)
        val applyDefaultFilter = FloatStateAction(this.selection, 1)
        p.L_2.g(scope, updateSearch, reloadItem, finishSubscribe, applyDefaultFilter)
    }
}
