/*
 * Renders a row of ToggleOption chips whose choice lives in one shared MutableState<Any?>. For the
 * two category kinds, null means all and an ActionCategory entry means that category. For signals
 * the state holds a signal code. Clicking a chip writes the state, and reading it during
 * composition makes the row recompose. The two category branches differ only in how each
 * category's count is computed.
 */
package app.automation2

import app.automation2.Kategori as ActionCategory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.input.localize

/**
 * Combined lambda for FlowRow. kind=0: app categories, 1: template categories, other: signals
 */
class FlowRowLambda(
    private val kind: Int,
    private val items: List<*>,
    private val selection: MutableState<Any?>,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // App categories
                kotlin.run {
                    // The all chip is labelled with the total, for example "<all text> · 12" for
                    // twelve items. It is selected only when the state is null.
                    val all = localize("v9.oto.hepsi")
                    val total = items.size
                    val label = "$all · $total"
                    ToggleOption(
                        label = label,
                        selected = selection.value == null,
                        onClick = { selection.value = null },
                    )
                }
                ActionCategory.entries.forEach { cat ->
                    kotlin.run {
                        // A category with a zero count is disabled unless it is the current
                        // choice, so a selected category that has emptied stays visible and
                        // enabled.
                        val count = AracKategoriYardimcisi.kategoriSayisi(items, cat)
                        val name = localize(cat.labelKey)
                        val total = count
                        val label = "$name · $total"
                        ToggleOption(
                            label = label,
                            selected = selection.value == cat,
                            onClick = { selection.value = cat },
                            enabled = count > 0 || selection.value == cat,
                        )
                    }
                }
            }
            1 -> {
                // Template categories
                kotlin.run {
                    val all = localize("v9.oto.hepsi")
                    val total = items.size
                    val label = "$all · $total"
                    ToggleOption(
                        label = label,
                        selected = selection.value == null,
                        onClick = { selection.value = null },
                    )
                }
                ActionCategory.entries.forEach { cat ->
                    kotlin.run {
                        @Suppress("UNCHECKED_CAST")
                        val count = (items as List<TemplateCard>).count { t -> cat in t.categories }
                        val name = localize(cat.labelKey)
                        val total = count
                        val label = "$name · $total"
                        ToggleOption(
                            label = label,
                            selected = selection.value == cat,
                            onClick = { selection.value = cat },
                            enabled = count > 0 || selection.value == cat,
                        )
                    }
                }
            }
            else -> {
                // Signals
                @Suppress("UNCHECKED_CAST")
                (items as List<ProductInfo>).forEach { sig ->
                    val label = SignalCatalog.signalDefaultText(sig)
                    // There is no all chip for signals, so a null state leaves every chip
                    // unselected.
                    val selected = selection.value == sig.code
                    ToggleOption(label = label, selected = selected, onClick = { selection.value = sig.code })
                }
            }
        }
    }
}
