package app.recording

import android.content.Context
import app.transfer.DeviceAction
import org.json.JSONObject

// Beside ClipFiles rather than in it: the part's meta comes from EvidenceJson, which is not in the build yet.

/**
 * Makes a recorded part ready to send as it was recorded ("profil" "asil"): the request's "klip" must
 * name the part's stored sha256 and size and the file must still hash to it, else "ozet"; a resumed
 * send ("offset" above 0) must name the same hash in "devamSha256". The "tasarruf" profile sends the
 * watch copy ClipCopyWorker makes (as KlipUploadCoroutine does), described by the copy's hash, size,
 * dimensions and duration. [denetle] is the job's permission check.
 */
suspend fun ClipFiles.prepare(context: Context, istek: JSONObject, kayit: RecordedPart, denetle: () -> Unit): PreparedClip {
    denetle()
    val klip = istek.getJSONObject("klip")
    val video = kayit.video
    val boyut = video.length()
    val dogru = boyut > 0L && kayit.sha256 == klip.getString("sha256") && boyut == klip.getLong("boyut") &&
        sha256Hex(video, denetle) == kayit.sha256
    if (!dogru) throw IllegalStateException("ozet")
    val profil = istek.getString("profil")
    check(profil in setOf("asil", "tasarruf")) { "hata" }
    val (dosya, kopya) = if (profil == "tasarruf") ClipCopyWorker(context, kayit, DeviceAction(context, 12), denetle).run() else video to null
    val meta = EvidenceJson.toJsonObject(kayit).put("profil", profil)
    if (kopya != null) for (k in listOf("sha256", "boyut", "genislik", "yukseklik", "sureMs")) meta.put(k, kopya.get(k))
    if (istek.optLong("offset") > 0 && istek.optString("devamSha256") != meta.getString("sha256")) throw IllegalStateException("ozet")
    return PreparedClip(JSONObject().put("klip", meta), dosya)
}
