package app.climate.util

import app.recording.DashcamStatus
import org.json.JSONObject

/**
 * The dashcam status as a JSON snapshot (ActionHandler kind 13): code, time, source, quota and the
 * bytes used; "hata" only when an error is set. The key names are this file's reading, in the
 * style of the status report's other keys ("zamanMs", "kaynak").
 */
fun DashcamStatus.toStatusSnapshot(): JSONObject {
    val json = JSONObject()
        .put("kod", code)
        .put("zamanMs", timeMs)
        .put("kaynak", source)
        .put("kotaMb", quotaMb)
        .put("kullanilanBayt", usedBytes)
    if (error.isNotEmpty()) json.put("hata", error)
    return json
}
