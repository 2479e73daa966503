/*
 * Searches every category for an item whose key equals query, records that category's name as
 * selected, and then routes the item by its type. Only the first matching category and item are
 * used.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.torvetro.ui.AdBanner as ActionItem

class FindMatchingItemLambda(private val categories: List<CardModel>, private val handler: CameraChannel, private val query: String, private val selectedCategory: MutableState<String>, private val selectedActionKey: MutableState<Any>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If no category holds the key, the block returns early and leaves both states untouched.
        val foundCategory = categories.firstOrNull { category ->
            category.items.any { group -> group.second.any { it.key == query } }
        } ?: return
        // When name is null, the category's ad value is stored instead.
        selectedCategory.value = foundCategory.name ?: foundCategory.ad
        val allItems = ArrayList<BaseItem>()
        for (group in foundCategory.items) {
            allItems.addAll(group.second)
        }
        // This first call cannot throw, because foundCategory was chosen for holding such a key;
        // with duplicate keys, the earliest item in group order wins.
        val match = allItems.first { it.key == query }
        // Items of the aliased AdBanner type go to handler.select, and any other item only sets
        // selectedActionKey.
        val actionItem = match as? ActionItem
        if (actionItem != null) {
            handler.select(actionItem)
        } else {
            selectedActionKey.value = query
        }
    }
}
