package controls

import app.automation.SignalCatalog

/** Signal triggers written as "kind:code[:state]" (SignalCatalog.parseTrigger). */
object TriggerPatterns {
    fun matches(trigger: String): Boolean = SignalCatalog.parseTrigger(trigger) != null
}
