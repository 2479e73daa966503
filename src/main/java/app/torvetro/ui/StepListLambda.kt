/*
 * Shows one step of an automation rule in the step editor and passes edits upward as a copied
 * rule.
 */
package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.automation.AutomationRule
import app.automation.Step
import app.automation2.OtomasyonTaslagi
import app.editor.StepEditor

/**
 * "degilse" (else) ve "son" (end) adımları numara taşımaz; adım listelerinde yalnızca
 * diğer adımlar sırayla numaralanır.
 */
class StepListLambda(
    val stepItem: Step,
    val steps: AutomationRule,
    val index: Int,
    val content: (Any?) -> Unit,
    val style: OtomasyonTaslagi
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        var sayac = 0
        // Step types [a, son, b] give [1, null, 2], because sayac grows only on numbered steps.
        val orduIndex = steps.adimlar.map { s -> if (s.type != "son" && s.type != "degilse") ++sayac else null }
        // Unnumbered steps fall back to their 1-based position, and index must lie within adimlar.
        val adımNoData = orduIndex[index] ?: (index + 1)
        // Only the first element of the edited list replaces the step at index. Any other elements
        // are ignored, and the original list stays unchanged.
        val onAddStrings = remember(content, style, steps, index) {
            { newList: List<Step> ->
                content(
                    steps.copy(
                        adimlar = steps.adimlar.toMutableList().apply { set(index, newList[0]) }
                    )
                )
            }
        }
        StepEditor(stepItem, adımNoData, onAddStrings)
    }
}
