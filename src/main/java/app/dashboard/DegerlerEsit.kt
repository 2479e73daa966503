package app.dashboard

import org.json.JSONArray
import org.json.JSONObject

/**
 * Whether two values of a state snapshot's JSON are the same for the diff TelemetryPusher sends:
 * numbers by value (an Int 1 equals a Long 1), nested objects and arrays by their JSON text
 * (JSONObject/JSONArray have no value equality), anything else by equals.
 */
internal fun degerlerEsit(a: Any?, b: Any?): Boolean = when {
    a is Number && b is Number -> a.toDouble() == b.toDouble()
    a is JSONObject && b is JSONObject || a is JSONArray && b is JSONArray -> a.toString() == b.toString()
    else -> a == b
}
