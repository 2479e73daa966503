/*
 * Function object that saves an AutomationRule through AppRepository and returns whether the save
 * succeeded. After a successful save it updates the shared state holders in a fixed order. The two
 * modes differ only in wrapping the rule's code as DetailCode or as HttpDetail.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.automation.AppRepository
import app.automation.AutomationRule
import app.automation2.HttpDetail
import app.automation2.MessageFormatter
import app.automation2.SharedStateHolder

// Saves the automation; on success stores the conflict result and resets the editor state.
class OtomasyonKaydetAction(
    private val mode: Int,
    private val selectedState: MutableState<Any?>,
    private val listState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val textState: MutableState<Any?>,
    private val context: Context
) : (AutomationRule) -> Boolean {
    override fun invoke(existing: AutomationRule): Boolean {
        return when (mode) {
            0 -> {
                val ok = AppRepository.save(context, existing)
                // A failed save returns false at once and leaves every state unchanged.
                if (!ok) return false
                // Conflicts are checked against the list held in selectedState, which is cast to a
                // list of AutomationRule.
                listState.value = MessageFormatter.findConflicts(existing, selectedState.value as List<AutomationRule?>)
                SharedStateHolder.update(null)
                messageState.value = DetailCode(existing.code)
                textState.value = ""
                true
            }
            else -> {
                val ok = AppRepository.save(context, existing)
                if (!ok) return false
                listState.value = MessageFormatter.findConflicts(existing, selectedState.value as List<AutomationRule?>)
                SharedStateHolder.update(null)
                // Same steps as mode 0, and only the message type differs.
                messageState.value = HttpDetail(existing.code)
                textState.value = ""
                true
            }
        }
    }
}
