/*
 * Pairs an optional file with a JSON response and prints them with Turkish labels.
 */
package app.recording

import java.io.File
import org.json.JSONObject

data class ReadyResponse(val file: File?, val response: JSONObject) {
    override fun toString(): String = "Hazir(dosya=$file, yanit=$response)"
}
