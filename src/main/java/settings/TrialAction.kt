package settings

import automation.AutomationRunner
import components.RehearsalSession

/** The rehearse button of an automation's card (kind 2): starts (or stops) the rehearsal of the runner's rule. */
class TrialAction(private val session: RehearsalSession, private val runner: AutomationRunner, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        session.toggle(runner)
        return Unit
    }
}
