/*
 * Result state that holds the accepted automation rule.
 */
package app.automation2

import app.automation.AutomationRule

data class OkState(val automation: AutomationRule) : ResultState {
    override fun toString(): String = "Tamam(otomasyon=$automation)"
}
