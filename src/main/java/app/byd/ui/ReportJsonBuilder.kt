/*
 * Assembles a pretty-printed JSON text from three sources: the snapshot's measurement results,
 * recent lines from a `.jsonl` file, and `UyumlulukRaporu.son`. A null snapshot still produces a
 * document, with an empty measurement array and a null time.
 */
package app.byd.ui

import android.content.Context
import app.trip.CarSnapshot
import app.torvetro.arac.byd.UyumlulukRaporu
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

class ReportJsonBuilder(private val report: CarSnapshot?, private val context: Context) {

    fun build(): String {
        val array = JSONArray()
        report?.results?.values?.forEach { sonucu ->
            val deger = sonucu.deger
            // `JSONObject` rejects NaN and infinite doubles, so those values, like null, are
            // written as JSON null.
            val value: Any = if (deger == null || deger.isInfinite() || deger.isNaN()) JSONObject.NULL else deger
            val obj = JSONObject().put("alan", sonucu.metrik.etiket).put("birim", sonucu.metrik.birim)
            array.put(obj.put("deger", value).put("durum", sonucu.durum.etiket))
        }
        val array1 = JSONArray()
        // Falls back to internal storage when external files storage is unavailable.
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        // `listFiles` returns null when the folder is missing, which leaves the command array
        // empty.
        val files = File(dir, "komutlar").listFiles()
        if (files != null) {
            val list = ArrayList<File>()
            for (file in files) {
                if (file.extension == "jsonl") {
                    list.add(file)
                }
            }
            // The file with the greatest name in string order is picked, not the most recently
            // modified one.
            val file = list.maxByOrNull { it.name }
            if (file != null) {
                // keeps only the last 40 lines of the file
                val deque = ArrayDeque<String>()
                BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8), 8192).use { reader ->
                    for (line in reader.lineSequence()) {
                        if (deque.size == 40) {
                            deque.removeFirst()
                        }
                        deque.addLast(line)
                    }
                }
                for (line in deque) {
                    // Lines that are not valid JSON objects are skipped silently.
                    val obj = runCatching { JSONObject(line) }.getOrNull()
                    if (obj != null) {
                        array1.put(obj)
                    }
                }
            }
        }
        val result = JSONObject().put("surum", "0.15.33")
            .put("olcumZamani", report?.timeMs ?: JSONObject.NULL)
            .put("olcumler", array)
            .put("sonCamKomutlari", array1)
        val son = UyumlulukRaporu.son
        // The result is indented by 2 spaces; a null `son` becomes JSON null.
        return result.put("uyumluluk", son ?: JSONObject.NULL).toString(2)
    }
}
