package app.recording

import org.json.JSONObject

/**
 * The camera coverage report DiagnosisHub publishes (ReportCollector: "surum", "zamanMs", "basMs",
 * "sonMs", "satirlar" ...), kept as the JSON object it is saved as.
 */
typealias SessionPlan = JSONObject
