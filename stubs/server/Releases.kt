/*
 * Stand-in piece: the app's releases as the update server (torvetro.guncellemeSunucu) and the cloud's
 * "Guncelleme/..." routes answer them, read from a folder: each release is "<surumKodu>.apk" with a
 * "<surumKodu>.json" beside it ({"surumAdi", "notlar", "kanal" ("test" marks a test release), "baslik",
 * "tarih", "maddeler": [{"vurgu", "metin"}]}). Size and SHA-256 come from the APK itself.
 */
package server

import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class Releases(private val dir: File) {
    class Release(val code: Int, val info: JSONObject, val apk: File) {
        val name: String get() = info.optString("surumAdi")
        val test: Boolean get() = info.optString("kanal") == "test"

        /** What a check answers for this release; the hash only when asked (a large APK takes a while). */
        fun model(withHash: Boolean): JSONObject = JSONObject()
            .put("surumKodu", code).put("surumAdi", name).put("notlar", info.optString("notlar"))
            .put("kanal", if (test) "test" else "kararli").put("boyut", apk.length())
            .apply { if (withHash) put("sha256", sha256Hex(apk)) }
    }

    /** Every release whose APK is present, newest first. */
    fun all(): List<Release> = (dir.listFiles() ?: emptyArray())
        .filter { it.isFile && it.name.matches(Regex("[0-9]{1,9}\\.apk")) }
        .map { apk ->
            val info = File(dir, apk.nameWithoutExtension + ".json").takeIf { it.isFile }
                ?.let { runCatching { JSONObject(it.readText()) }.getOrNull() } ?: JSONObject()
            Release(apk.nameWithoutExtension.toInt(), info, apk)
        }
        .sortedByDescending { it.code }

    /**
     * "Guncelleme/Son": the newest release of the main channel, with the newest test release under "test"
     * when [withTest] and it is newer; null when there is none.
     */
    fun latest(withTest: Boolean, withHash: Boolean): JSONObject? {
        val list = all()
        val main = list.firstOrNull { !it.test }
        val test = list.firstOrNull { it.test }?.takeIf { withTest && (main == null || it.code > main.code) }
        if (main == null && test == null) return null
        val model = main?.model(withHash) ?: JSONObject()
        if (test != null) model.put("test", test.model(withHash))
        return model
    }

    /** "Guncelleme/Indir": the APK of [code]. */
    fun apk(code: Int): File? = all().firstOrNull { it.code == code }?.apk

    /**
     * "Guncelleme/SurumNotlari": up to [count] release notes, newest first, none newer than the release named
     * [current] (when known), starting after the one named [before]; "devamVarMi" and "sonraki" when more follow.
     */
    fun notes(count: Int, current: String?, before: String?): JSONObject {
        var list = all().filter { !it.test }
        list.indexOfFirst { it.name == current }.takeIf { it >= 0 }?.let { list = list.drop(it) }
        if (before != null) list = list.dropWhile { it.name != before }.drop(1)
        val page = list.take(count.coerceIn(1, 50))
        val notes = JSONArray()
        for (r in page) notes.put(JSONObject().put("surumAdi", r.name).put("baslik", r.info.optString("baslik"))
            .put("tarih", r.info.optString("tarih")).put("maddeler", r.info.optJSONArray("maddeler") ?: JSONArray()))
        val more = list.size > page.size
        return JSONObject().put("notlar", notes).put("devamVarMi", more).apply { if (more) put("sonraki", page.last().name) }
    }
}
