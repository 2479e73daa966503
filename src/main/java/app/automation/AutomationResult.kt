/*
 * Holds the outcome of handling an automation rule: the rule or null, an error message and a
 * manual-only flag.
 */
package app.automation

data class AutomationResult(
    val automation: AutomationRule?,
    val error: String? = null,
    val manualOnly: Boolean = false
) {
    override fun toString(): String =
        "Sonuc(otomasyon=$automation, hata=$error, yalnizElle=$manualOnly)"
}
