/*
 * Fills a LazyListScope with a header built from the profile list, an empty-state placeholder when
 * there are no profiles, and one card per profile. Key, content type and card content all come
 * from helper objects that hold the same list, so each index they receive refers to the same
 * profile.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.transfer.BinaryDispatch
import app.climate.ui.ListIndexLambda
import app.lists.KeyedItemLambda
import dashboard.DuzenProfili
import androidx.compose.runtime.MutableFloatState

class ListContentBuilder(
    val items: List<DuzenProfili>,
    val spacing: Float,
    val context: Context,
    val selectedItem: MutableState<DuzenProfili?>,
    val filterState: MutableFloatState,
    val sortState: MutableFloatState,
    val expandedState: MutableState<String?>,
    val menuState: MutableState<Pair<Int, Long>?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazy: LazyListScope) {
        val itemCount = items.size
        // The header is always emitted, even for an empty list, so the placeholder appears below
        // it.
        lazy.item(content = composableLambdaInstance(1417825401, true, SectionContent(0, items)))
        if (items.isEmpty()) lazy.item(content = ListPlaceholders.empty)
        val keyFn = BinaryDispatch(8)
        val typeFn = KeyedItemLambda(keyFn, 20, items)
        val indexKey = ListIndexLambda(4, items)
        val contentFn = CardItemContent(items, spacing, context, selectedItem, filterState, sortState, expandedState, menuState, items)
        // Positional order of LazyListScope.items makes typeFn the key function and indexKey the
        // content-type function; itemCount was read once above, so items must not change size
        // meanwhile.
        lazy.items(itemCount, typeFn, indexKey, composableLambdaInstance(-1091073711, true, contentFn))
    }
}
