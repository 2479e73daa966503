/*
 * One callback class in which kind picks one of twelve small actions over two shared MutableState
 * slots, primary and secondary. Most kinds cast the argument to an expected type, write one or
 * both states and return Unit. Kind 10 instead returns a changed copy of a ScreenWarningSettings.
 * Every case casts the argument or the states, so the caller must pair each kind with matching
 * argument and state types.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.byd.ui.StateResetAction
import app.automation.AutomationRule
import app.automation2.HttpDetail
import app.http.HttpDetailActions
import app.input.localize
import app.lazy.AppUtils
import app.sync.ScreenWarningSettings
import app.text.TextUtils

class StateUpdater(
    private val primary: MutableState<Any?>,
    private val secondary: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(b: Any?): Any? {
        val obj1 = Unit
        when (this.kind) {
            0 -> {
                val it = b as ProfileSampleHolder
                primary.value = it
                secondary.value = null
                return obj1
            }
            1 -> {
                // Copies primary into secondary and ignores the argument.
                secondary.value = primary.value as DragItem?
                return obj1
            }
            2 -> {
                val it = b as String
                primary.value = GroupKey(it)
                secondary.value = ""
                return obj1
            }
            3 -> {
                val it = b as AutomationRule
                ActionHelper.applyDetail(primary, secondary, DetailCode(it.id))
                return obj1
            }
            4 -> {
                val it = b as String?
                primary.value = it
                // A null argument clears primary but leaves secondary as it was.
                if (it != null) {
                    secondary.value = null
                }
                return obj1
            }
            5 -> {
                val it = b as String
                primary.value = (it == "benim")
                secondary.value = ""
                return obj1
            }
            6 -> {
                val it = b as Char
                // The typed character is appended only while primary is shorter than 8, so the
                // text grows to at most 8 characters. At length 8 the keystroke is dropped and
                // secondary is untouched. Kind 7 behaves the same way.
                if ((primary.value as String).length < 8) {
                    primary.value = (primary.value as String) + it
                    secondary.value = null
                }
                return obj1
            }
            7 -> {
                val it = b as Char
                if ((primary.value as String).length < 8) {
                    primary.value = (primary.value as String) + it
                    secondary.value = null
                }
                return obj1
            }
            8 -> {
                // Registers two accessibility actions. A long click, labelled with the text for
                // ya.basiliTut, runs a StateResetAction on primary. A plain click, with no label,
                // runs one on secondary.
                val semantics = b as SemanticsPropertyReceiver
                val s = localize("ya.basiliTut")
                val longClickAction = StateResetAction(primary, 15)
                semantics[SemanticsActions.OnLongClick] = AccessibilityAction(s, longClickAction as () -> Boolean)
                val clickAction = StateResetAction(secondary, 16)
                semantics[SemanticsActions.OnClick] = AccessibilityAction(null, clickAction as () -> Boolean)
                return obj1
            }
            9 -> {
                // Both states receive the same offset.
                val o = b as Offset
                primary.value = o
                secondary.value = o
                return obj1
            }
            10 -> {
                val it = b as ScreenWarningSettings
                val className = primary.value as String
                val text = secondary.value as String
                val normalized = TextUtils.normalize(text)
                val category = AppUtils.categoryOf(className)
                // The normalized text goes into one field, chosen by the category of the class
                // name held in primary. "hayvan" sets neighborhoodSummary, "arac" sets
                // addressSummary, and any other category sets water.
                return if (category == "hayvan") {
                    it.copy(neighborhoodSummary = normalized)
                } else if (category == "arac") {
                    it.copy(addressSummary = normalized)
                } else {
                    it.copy(water = normalized)
                }
            }
            else -> {
                // Every kind not matched above comes here and expects an AutomationRule argument.
                val it = b as AutomationRule
                HttpDetailActions.select(primary, secondary, HttpDetail(it.id))
                return obj1
            }
        }
    }
}
