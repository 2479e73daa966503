/*
 * Forwards a rule and its granted flag, with the context and three state holders, to
 * ComposeScreens.checkPermissionState when kind is 0 and to BydScreens.refreshStateIfAllowed for
 * any other kind.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.automation.AutomationRule
import app.consumption.ui.BydScreens

class StateToggleReference(private val context: Context, private val firstState: MutableState<Boolean>, private val secondState: MutableState<Boolean>, private val thirdState: MutableState<Boolean>, private val kind: Int) : Function2<AutomationRule, Boolean, Unit> {
    override fun invoke(rule: AutomationRule, granted: Boolean) {
        when (kind) {
            0 -> ComposeScreens.checkPermissionState(context, firstState, secondState, thirdState, rule, granted)
            else -> BydScreens.refreshStateIfAllowed(context, firstState, secondState, thirdState, rule, granted)
        }
    }
}
