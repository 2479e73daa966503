/*
 * A suspend block run in a coroutine scope that tracks how many triggers a rule has and scrolls to
 * the end of the list when triggers were added.
 */
package app.automation2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import app.automation.AutomationRule
import kotlinx.coroutines.CoroutineScope

class CountItemsJob(
    private val rule: AutomationRule,
    private val prefs: RuleEditorState,
    private val session: ScrollState,
    private val count: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Scroll to the bottom when the list grew
        if (rule.triggers.size > count.value && prefs.pager == null)
            // Scrolls only while prefs.pager is null; maxValue is read at the moment of the call.
            session.animateScrollTo(session.maxValue)
        // Stored on every run, so a shrink just resets the baseline: going from 3 to 2 stores 2
        // without scrolling.
        count.value = rule.triggers.size
    }
}
