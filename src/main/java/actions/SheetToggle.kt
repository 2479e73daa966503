package actions

import androidx.compose.runtime.MutableState
import app.torvetro.ui.MonthSheet

/**
 * The rule summary row's tap (kind 8): opens the rule's settings sheet, or closes it when it is the
 * one open. [draftState] takes the edited rule from [ruleState] when the sheet opens, so the sheet
 * edits a copy.
 */
@Suppress("UNCHECKED_CAST")
class SheetToggle(
    private val kind: Int,
    private val sheetState: MutableState<*>,
    private val draftState: MutableState<*>,
    private val ruleState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val sheet = sheetState as MutableState<Any?>
        if (sheet.value == MonthSheet) {
            sheet.value = null
        } else {
            (draftState as MutableState<Any?>).value = ruleState.value
            sheet.value = MonthSheet
        }
    }
}
