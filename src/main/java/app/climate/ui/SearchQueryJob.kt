package app.climate.ui

import actions.FloatStateAction
import common.QueryStateAction

class SearchQueryJob(
    private val query: String,
    private val results: K.c0_2,
    private val selection: K.f0_2,
    private val threshold: Float,
    private val filter: K.c0_2
) : suspend (o0.D_2) -> Unit {

    /**
     * The four actions are passed to p.L_2.g in this order. All four share the same selection
     * state.
     */
    override suspend fun invoke(scope: o0.D_2) {
        val updateSearch = QueryStateAction(this.query, this.results, this.selection, 4)
        val reloadItem = QueryGestureAction(this.query, this.threshold, this.filter, this.selection, this.results)
        val finishSubscribe = StateFloatAction(this.results, this.selection, 1)
        val applyDefaultFilter = FloatStateAction(this.selection, 1)
        p.L_2.g(scope, updateSearch, reloadItem, finishSubscribe, applyDefaultFilter)
    }
}
