package app.automation

import org.json.JSONObject

/** A scenario template of the signal catalog: localized name and description, its flow JSON. */
data class ScenarioSource(
    val code: String,
    val name: Map<String, String>,
    val description: Map<String, String>,
    val flow: JSONObject,
    val previous: List<JSONObject> = emptyList(),
)
