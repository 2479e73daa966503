/*
 * Small function objects for use as lambdas. Some map a code to a name or a paired value, one
 * builds a scene's accessibility description, and one removes a list of items from an ItemStore.
 */
package app.climate.theme

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.automation.AutomationRule
import app.input.localize
import app.recording.ItemStore

class CodeNameLookup(private val items: List<AutomationRule>) : (String) -> String? {
    /**
     * The first match wins when codes repeat, and no match gives null.
     */
    override fun invoke(code: String): String? = items.firstOrNull { it.code == code }?.name
}

class SceneDescription(private val items: List<SahneEtiketi>) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        // The localized heading comes first, then one "ad: deger" entry per item, all joined with
        // ", ".
        val labels = listOf(localize("sahne.arac")) + items.map { point -> "${point.ad}: ${point.deger}" }
        val description = labels.joinToString(", ")
        scope.contentDescription = description
    }
}

class RuleNameLookup(private val items: List<AutomationRule>) : (String) -> String? {
    override fun invoke(code: String): String? = items.firstOrNull { it.code == code }?.name
}

class PairValueLookup(private val items: List<Pair<String, String>>) : (String) -> String? {
    override fun invoke(code: String): String? = items.firstOrNull { it.component1() == code }?.component2()
}

class ItemRemover(private val items: List<String>) : (ItemStore) -> Unit {
    override fun invoke(store: ItemStore) {
        for (item in items) {
            try {
                // A failing removal is swallowed and the loop goes on to the next item.
                store.removeItem(item)
            } catch (_: Throwable) {
                // ignore individual failure
            }
        }
    }
}
