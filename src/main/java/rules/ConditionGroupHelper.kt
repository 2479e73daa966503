package rules

import app.automation.AutomationRule
import app.sync.CloudSync

/** Checks on a rule's conditions used by the automation wizard. */
object ConditionGroupHelper {
    /**
     * True when [rule] depends on location (region, enter/leave triggers, "bolgede" fields) and the
     * cloud consent or location sharing is off: the same test as the rule summary ("oto.konum.onayYok").
     */
    fun needsLocationConsent(rule: AutomationRule): Boolean {
        if (!rule.isLocationBased()) return false
        val state = CloudSync.state.value
        return !state.consent || !state.locationOn
    }
}
