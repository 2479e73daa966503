/*
 * Decides whether an automation rule holds for a snapshot of timestamped signal values plus an
 * optional location, and explains why it does not. isRuleSatisfied checks the condition tree if
 * there is one, otherwise the flat condition list (any-of when the logic is "veya", else all-of),
 * and then the region. explainFailure runs the same checks again to build a short reason code.
 * Every value lookup goes through getFreshValue, which prefers conditionValues over values and
 * drops entries that are not finite or are out of their time window.
 */
package app.automation

import app.recording.AppScreenFunctions
import java.util.Locale
import kotlin.math.abs

class AutomationSample(
    val values: Map<String, Value>,
    val location: OtomasyonKonumu?,
    val conditionValues: Map<String, Value>
) {

    // Returns null when the rule holds, otherwise a short reason code.
    fun explainFailure(otomasyon: AutomationRule, simdi: Long): String? {
        // Satisfied rules return null here, so the reason codes below are built only for failing
        // rules.
        if (isRuleSatisfied(otomasyon, simdi)) return null
        if (otomasyon.locationCondition) {
            val bolge = otomasyon.region
            // This is the same location test that isRuleSatisfied applies, so a failing region is
            // reported before any condition.
            if (bolge == null || location?.erisebilirMi(bolge, simdi) != true) return "konum"
        }
        otomasyon.conditionTree?.let { kosul ->
            val basarisiz = AppScreenFunctions.findFailingCondition(
                kosul,
                ActionFunction(this, simdi, kind = 1)
            )
            if (basarisiz != null) {
                val alan = basarisiz.field
                val deger = getFreshValue(simdi, alan)
                // A failing field with no usable value gives "veri:alan". Otherwise the code names
                // the field, the operation, the expected value and the actual value, e.g.
                // "kosul:hiz:op:50:42.5".
                return if (deger == null) {
                    "veri:$alan"
                } else {
                    "kosul:$alan:${basarisiz.operation}:${formatNumber(basarisiz.value)}:${formatNumber(deger)}"
                }
            }
            // Reached when the tree fails but no single failing condition is returned.
            return "kosul"
        }
        // Conditions are checked in list order, and only the first missing or failing one is
        // reported.
        for (kosul in otomasyon.conditions) {
            val sistemDegeri = getFreshValue(simdi, kosul.field)
                ?: return "veri:${kosul.field}"
            val dogru = SignalCatalog.compareValue(kosul.operation, sistemDegeri, kosul.value)
            if (dogru != true) {
                return "kosul:${kosul.field}:${kosul.operation}:${formatNumber(kosul.value)}:${formatNumber(sistemDegeri)}"
            }
        }
        // Reached when no single check is found failing.
        return null
    }

    // Prefers condition values, falls back to the regular values.
    fun getFreshValue(simdi: Long, alan: String): Double? {
        val conditionValue = conditionValues[alan]
            ?.takeUnless { it.value.isNaN() || it.value.isInfinite() }
            ?.takeIf {
                // A timestamp may be up to 2000 ms ahead of simdi and at most freshnessMs old. For
                // example, with simdi 10000 and freshnessMs 5000, timeMs from 5000 to 12000 is
                // accepted.
                simdi - it.timeMs in -KOSUL_GELAJI_MS..it.freshnessMs
            }
            ?.value
        return conditionValue ?: getRecentValue(simdi, alan)
    }

    fun getRecentValue(simdi: Long, alan: String): Double? = values[alan]
        ?.takeUnless { it.value.isNaN() || it.value.isInfinite() }
        ?.takeIf {
            simdi - it.timeMs in -KOSUL_GELAJI_MS..it.freshnessMs
        }
        ?.value

    fun formatNumber(value: Double): String {
        // Whole numbers under a billion print without decimals, e.g. 42.0 prints as "42". Other
        // values are rounded to two places, then trailing zeros and the dot are cut, e.g. 3.10
        // prints as "3.1". Locale.ROOT keeps the dot as the decimal separator.
        if (value == kotlin.math.floor(value) && abs(value) < 1_000_000_000.0) {
            return value.toLong().toString()
        }

        return "%.2f".format(Locale.ROOT, value)
            .trimEnd('0')
            .trimEnd('.')
    }

    fun allConditionsMet(simdi: Long, kosullar: List<Condition>): Boolean {
        // An empty list counts as met.
        if (kosullar.isEmpty()) return true
        return kosullar.all { kosul ->
            val sistemDegeri = getFreshValue(simdi, kosul.field) ?: return@all false
            // A null comparison result counts as not met.
            SignalCatalog.compareValue(kosul.operation, sistemDegeri, kosul.value) ?: false
        }
    }

    fun isRuleSatisfied(otomasyon: AutomationRule, simdi: Long): Boolean {
        val krio = otomasyon.conditionTree
        val kosulTamam = when {
            krio != null -> AppScreenFunctions.evaluate(krio, ActionFunction(this, simdi, kind = 0)) == true
            // With "veya", any one passing condition is enough. An empty list falls to the else
            // branch, which is true.
            otomasyon.conditionLogic == "veya" && otomasyon.conditions.isNotEmpty() -> otomasyon.conditions.any {
                allConditionsMet(simdi, listOf(it))
            }
            else -> allConditionsMet(simdi, otomasyon.conditions)
        }
        if (!kosulTamam) return false
        if (otomasyon.locationCondition) {
            // A location rule without a region never passes.
            val bolge = otomasyon.region ?: return false
            return location?.erisebilirMi(bolge, simdi) == true
        }
        return true
    }

    companion object {
        // Tolerance for sample timestamps that lie slightly in the future.
        private const val KOSUL_GELAJI_MS = 2000L

        /**
         * Keeps the location and conditionValues of kaynak and replaces only the regular values.
         */
        fun withValues(kaynak: AutomationSample, degerler: Map<String, Value>): AutomationSample =
            AutomationSample(degerler, kaynak.location, kaynak.conditionValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutomationSample) return false
        return values == other.values &&
            location == other.location &&
            conditionValues == other.conditionValues
    }

    override fun hashCode(): Int {
        var result = values.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + conditionValues.hashCode()
        return result
    }

    override fun toString(): String =
        "OtomasyonOrnegi(degerler=$values, konum=$location, kosulDegerleri=$conditionValues)"
}
