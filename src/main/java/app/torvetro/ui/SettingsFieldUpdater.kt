package app.torvetro.ui

import W3.k_2
import app.automation.AutomationRule
import app.automation2.OtomasyonTaslagi
import app.automation2.TriggerRules

internal class SettingsFieldUpdater(
    private val onUpdate: (Any?) -> Unit,
    private val transform: OtomasyonTaslagi,
    private val settings: AutomationRule,
    val variant: Int,
) : (Any?) -> Unit {
    /**
     * This constructor only reorders arguments.
     */
    constructor(
        settings: AutomationRule,
        onUpdate: (Any?) -> Unit,
        transform: OtomasyonTaslagi,
        variant: Int,
    ) : this(onUpdate, transform, settings, variant)

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> { // This is for the 'Name' field
                val newName = value as String
                // ISO control characters are removed before the 60 limit is applied; variant 8
                // does not remove them.
                val cleanName = newName.filterNot { Character.isISOControl(it) }
                val truncated = k_2.w1(60, cleanName)
                onUpdate(transform.withOtomasyon(settings.copy(name = truncated)))
            }
            1, 5 -> {
                // toInt truncates toward zero, so 12.9 becomes 12.
                val seconds = (value as Double).toInt()
                onUpdate(transform.withOtomasyon(settings.copy(repeatSeconds = seconds)))
            }
            2, 4 -> {
                val enabled = value as Boolean
                val limits = TriggerRules.limits
                onUpdate(transform.withOtomasyon(settings.copy(shadowMode = enabled)))
            }
            6 -> {
                val hours = (value as Double).toInt()
                // This keeps the minute part. With minutes 135 and value 4.0, the result is 240 +
                // 15 = 255.
                val newMinutes = (hours * 60) + (settings.minutes % 60)
                onUpdate(transform.withOtomasyon(settings.copy(minutes = newMinutes)))
            }
            7 -> {
                val newMinutesPart = value as Double
                // This keeps whole hours. With minutes 135 and value 40.0, the result is 120 + 40
                // = 160.
                val total = (settings.minutes / 60) * 60
                onUpdate(transform.withOtomasyon(settings.copy(minutes = total + newMinutesPart.toInt())))
            }
            8 -> {
                val s = value as String
                val truncated = k_2.w1(60, s)
                onUpdate(transform.withOtomasyon(settings.copy(name = truncated)))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val keys = value as List<String>
                onUpdate(transform.withOtomasyon(settings.copy(exemptKeys = keys)))
            }
        }
    }
}

/**
 * The list branch's copy: the rule with the picked trigger keys. The rule keeps its triggers as a set (AutomationParser
 * reads the "tetikler" array the same way, list to set); the keys it checks them against are AutomationRule.exemptKeys,
 * hence the name. Private, so other copy calls on a rule don't list it as a candidate.
 */
private fun AutomationRule.copy(exemptKeys: List<String>): AutomationRule = copy(triggers = exemptKeys.toSet())
