/*
 * Validates a note: the code must match the rule label pattern, and the detail must be at most 80
 * non-control characters.
 */
package app.automation

data class TransferNote(val code: String, val detail: String) {
    fun isValid(): Boolean = code.matches(AutomationRule.labelPattern) && detail.length <= 80 &&
        detail.all { it.code > 31 && it !in '\u007F'..'\u009F' }

    override fun toString(): String = "AktarimNotu(kod=$code, ayrinti=$detail)"
}
