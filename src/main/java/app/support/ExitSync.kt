package app.support

import app.automation.AutomationParser
import app.automation.AutomationRule

/** Reads automation rules from pasted text (CameraStateActions kind 0, which shows an error on a throw). */
object ExitSync {
    /** The rules in [text], the JSON array form that [AutomationParser.parse] reads; throws on malformed text. */
    @JvmStatic
    fun parse(text: String): List<AutomationRule> = AutomationParser.parse(text)
}
