/*
 * Adds the rows of a car list to the scope it receives. When selectedFilter holds "surekli", each
 * PartList adds a group header built from GroupScreenContent and, if its first name is in the
 * expanded set, one row per part. Any other filter value lists fallbackItems as flat rows. Headers
 * and rows share the same selection, loading, error and flag states, so a change made through one
 * is seen by the rest.
 */
package app.panel

import androidx.compose.runtime.MutableState
import app.climate.theme.ActionRouter
import app.climate.theme.CarColorPalette
import app.climate.ui.ItemRowLambda
import app.climate.ui.ListIndexLambda
import app.recording.PartList
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.ui.GroupScreenContent
import java.text.SimpleDateFormat
import androidx.compose.runtime.internal.composableLambdaInstance

class CarListContent(
    private val cars: List<PartList>,
    private val fallbackItems: List<Any?>,
    private val selectedFilter: MutableState<Any?>,
    private val listState: CarColorPalette,
    private val expandedIds: MutableState<Any?>,
    private val selectedItem: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val dateFormat: SimpleDateFormat,
    private val pendingAction: MutableState<Any?>,
    private val dialogState: MutableState<Any?>,
    private val uiState: MutableState<Any?>,
    private val flag: MutableState<Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as t.h_2
        // A null filter or any other string takes the flat branch.
        val surekli = (selectedFilter.value as String?) == "surekli"
        if (surekli) {
            for (x in cars) {
                // The header key is built from "g" and the car's first name via
                // HashCombiner.concatTwo, so two cars with the same first name give the same key.
                val s1 = HashCombiner.concatTwo("g", x.firstName())
                val pending = pendingAction
                val ui = uiState
                val palette = listState
                val expanded = expandedIds
                val dialog = dialogState
                val content = GroupScreenContent(x, palette, expanded, selectedItem, loading, errorState, dateFormat, pending, dialog, ui, flag)
                t.h_2.f(scope, s1, composableLambdaInstance(-878968326, true, content), 2)
                // expandedIds must hold a Set; a car's parts are listed only while its first name
                // is in that set.
                if ((expandedIds.value as Set<*>).contains(x.firstName())) {
                    val parts: List<Any?> = B3.p_2.j0(x.parts)
                    val router = ActionRouter(25)
                    val count = parts.size
                    val itemKey = d0.o_2(router, 6, parts)
                    val contentType = A0.i_2(parts, 18)
                    val itemContent = ItemRowLambda(parts, dateFormat, flag, selectedItem, loading, errorState, 2)
                    // Grouped rows use ItemRowLambda mode 2 and flat rows use mode 1; both pass
                    // count, key, content type and content to the scope's g in that order.
                    scope.g(count, itemKey, contentType, composableLambdaInstance(-632812321, true, itemContent))
                }
            }
        } else {
            // The flat rows get ActionRouter 26 with d0.o_2 argument 5, where grouped parts use 25
            // and 6.
            val router = ActionRouter(26)
            val items = fallbackItems
            val size = items.size
            val itemKey = d0.o_2(router, 5, items)
            val contentType = ListIndexLambda(12, items)
            val itemContent = ItemRowLambda(items, dateFormat, flag, selectedItem, loading, errorState, 1)
            scope.g(size, itemKey, contentType, composableLambdaInstance(-632812321, true, itemContent))
        }
        return Unit
    }
}
