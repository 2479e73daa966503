/*
 * Handles a value passed back from the automation screens. The mode, fixed at construction,
 * decides how the value updates four shared states and where navigation goes next. Mode 0 stores a
 * list and shows the condition step. Mode 1 either parks a rule that needs confirmation or opens
 * its draft. Mode 2 opens a draft directly, and any other mode opens the wizard with the draft.
 * Modes 1 to 3 and above all build the same OtomasyonTaslagi, starting at the OZET step with
 * rule.enabled carried over.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.automation.AutomationRule
import app.automation2.ActionKind
import app.automation2.OtomasyonTaslagi
import app.automation2.SihirbazAdimi
import app.rules.RuleMapper
import app.wizard.WizardLauncher

class StateCallback(
    val listState: MutableState<Any?>,
    val detailState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val mode: Int
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (this.mode) {
            0 -> {
                // A null value, or anything that is not a List, makes the cast throw.
                val yol = value as List<*>
                this.listState.value = yol
                // The next step shown is always of the KOSUL action kind.
                val typ = LibraryTypeHolder(ActionKind.KOSUL)
                AutomationNavigation.showStep(
                    this.detailState,
                    this.loadingState,
                    this.errorState,
                    typ
                )
            }
            // Here the value must be an AutomationRule. Any other value makes the cast throw.
            1 -> {
                val rule = value as AutomationRule
                val s = rule.requiresConfirmation()
                // A rule that needs confirmation is only wrapped in PendingRule and detailState is
                // cleared to an empty string. No draft is built and no navigation happens.
                if (s) {
                    this.listState.value = PendingRule(rule)
                    this.detailState.value = ""
                } else {
                    // The draft holds the rule, its RuleMapper mapping, the OZET step, the result
                    // of B3.p_2.i1 over all wizard steps, true, and the rule's enabled flag.
                    val typ = OtomasyonTaslagi(
                        rule,
                        RuleMapper.map(rule),
                        SihirbazAdimi.OZET,
                        B3.p_2.i1(SihirbazAdimi.entries),
                        true,
                        rule.enabled
                    )
                    // The states are passed as loading, list, detail, error. This order differs
                    // from mode 2, which passes list, detail, loading, error.
                    AutomationNavigation.openDraft(
                        this.loadingState,
                        this.listState,
                        this.detailState,
                        this.errorState,
                        typ
                    )
                }
            }
            // Mode 2 skips the confirmation check and always opens the draft.
            2 -> {
                val rule = value as AutomationRule
                val typ = OtomasyonTaslagi(
                    rule,
                    RuleMapper.map(rule),
                    SihirbazAdimi.OZET,
                    B3.p_2.i1(SihirbazAdimi.entries),
                    true,
                    rule.enabled
                )
                AutomationNavigation.openDraft(
                    this.listState,
                    this.detailState,
                    this.loadingState,
                    this.errorState,
                    typ
                )
            }
            else -> {
                // Every mode other than 0, 1 and 2 lands here, including negative values.
                val rule = value as AutomationRule
                val typ = OtomasyonTaslagi(
                    rule,
                    RuleMapper.map(rule),
                    SihirbazAdimi.OZET,
                    B3.p_2.i1(SihirbazAdimi.entries),
                    true,
                    rule.enabled
                )
                // The draft is handed to the wizard instead of AutomationNavigation, with the
                // states in list, detail, loading, error order.
                WizardLauncher.open(
                    this.listState,
                    this.detailState,
                    this.loadingState,
                    this.errorState,
                    typ
                )
            }
        }
    }
}
