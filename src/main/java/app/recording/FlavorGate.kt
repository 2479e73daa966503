package app.recording

import app.support.DiagnosticLog
import org.json.JSONObject

/** Journals named diagnostic entries into the diagnostic log's event list ([DiagnosticLog.olayEkle]). */
object FlavorGate {
    @JvmStatic
    fun journal(name: String, details: JSONObject) = DiagnosticLog.olayEkle(name, details.toString())
}
