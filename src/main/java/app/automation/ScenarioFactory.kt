/*
 * Builds an AutomationRule from a scenario's flow JSON by reading triggers, thresholds, conditions
 * and steps in turn. Step values and the rule name are reduced to one language through localize
 * and resolveText. The rule is returned only if isValid accepts it, otherwise null. Missing
 * required arrays or fields make org.json throw a JSONException rather than return null.
 */
package app.automation

import app.i18n.AppLanguages
import org.json.JSONObject
import java.util.UUID

/**
 * Senaryo JSON'unu [AutomationRule]e ceviren fabrika.
 * `{"tr":".","en":"."}` ceviri haritalarini aktif dile indirger.
 */
object ScenarioFactory {
    /**
     * scenarioJson defaults to scenario.flow; only the name is read from scenario itself.
     */
    fun parseScenario(
        scenario: ScenarioSource,
        language: String,
        scenarioJson: JSONObject = scenario.flow,
    ): AutomationRule? {
        // A missing tetikler array throws, and duplicate triggers collapse into one set entry.
        val triggers = scenarioJson.getJSONArray("tetikler").let { triggersArray ->
            (0 until triggersArray.length()).map { index ->
                triggersArray.getString(index)
            }
        }.toSet()
        // An absent esikler object gives an empty map, and a non-numeric value throws.
        val thresholds = scenarioJson.optJSONObject("esikler")?.let { json ->
            json.keys().asSequence().associateWith { json.getDouble(it) }
        }.orEmpty()
        val conditions =
            scenarioJson.optJSONArray("kosullar")?.let { conditionArray ->
                (0 until conditionArray.length()).map { index ->
                    val condition = conditionArray.getJSONObject(index)
                    Condition(
                        condition.getString("alan"),
                        condition.getString("islem"),
                        condition.getDouble("deger"),
                    )
                }
            }.orEmpty()
        val steps = scenarioJson.getJSONArray("adimlar").let { stepArray ->
            (0 until stepArray.length()).map { index ->
                val step = stepArray.getJSONObject(index)
                // sureSn defaults to 60, and kosul and kosulAgaci stay null unless they are JSON
                // objects.
                Step(
                    type = step.getString("tur"),
                    value = localize(
                        step.opt("deger"),
                        language,
                    ),
                    condition = step.optJSONObject("kosul")?.let { condition ->
                        Condition(
                            condition.getString("alan"),
                            condition.getString("islem"),
                            condition.getDouble("deger"),
                        )
                    },
                    durationSec = step.optInt("sureSn", 60),
                    tree = step.optJSONObject("kosulAgaci")?.let { node ->
                        ConditionTree.parse(
                            node,
                        )
                    },
                )
            }
        }
        // Every parse draws a new random code, so parsing the same scenario twice gives different
        // codes. The name is cut to 60 characters, tekrarSn defaults to 60 and kosulMantigi to
        // "ve".
        return AutomationRule(
            code = UUID.randomUUID().toString(),
            name = resolveText(language, scenario.name).take(60),
            enabled = true,
            triggers = triggers,
            repeatSeconds = scenarioJson.optInt("tekrarSn", 60),
            conditions = conditions,
            steps = steps,
            region = null,
            thresholds = thresholds,
            conditionLogic = scenarioJson.optString("kosulMantigi", "ve"),
        ).takeIf { it.isValid() }
    }

    /** `{{anahtar}}` bicimindeki yer tutuculari yakalar. */
    val placeholderPattern = Regex("\\{\\{([a-zA-Z0-9]+)\\}\\}")

    /**
     * Example: {"tr":"Kapi","en":"Door"} with language en gives Door. A number 5 gives "5", and a
     * missing value gives an empty string.
     */
    fun localize(value: Any?, language: String): String = if (value is JSONObject) {
        value.keys().asSequence().associateWith { value.getString(it) }.let { translations ->
            resolveText(language, translations)
        }
    } else {
        value?.toString().orEmpty()
    }

    /**
     * Ceviri haritasindan aktif dili, yoksa [AppLanguages.displayNameOf] karsiligini, yoksa Turkceyi,
     * o da yoksa ilk bulunan degeri secer.
     */
    fun resolveText(language: String, localized: Map<String, String>): String =
        localized[language]
            ?: localized[AppLanguages.displayNameOf(language)]
            ?: localized["tr"]
            ?: localized.values.firstOrNull().orEmpty()
}
