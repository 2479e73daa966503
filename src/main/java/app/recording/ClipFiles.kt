package app.recording

import android.content.Context
import java.io.File
import java.io.RandomAccessFile
import java.security.MessageDigest
import org.json.JSONObject

/** Reads a prepared clip file for transfer (KlipTransferJob). */
object ClipFiles {
    /** Bytes sent per "Bulut/KlipParca" request. */
    const val CHUNK_SIZE = 64 * 1024

    /** Up to [CHUNK_SIZE] bytes of [file] from [offset], never past [size]. */
    fun readChunk(file: File, size: Long, offset: Long): ByteArray {
        val n = minOf(CHUNK_SIZE.toLong(), size - offset).coerceAtLeast(0L).toInt()
        val buf = ByteArray(n)
        RandomAccessFile(file, "r").use { raf ->
            raf.seek(offset)
            raf.readFully(buf)
        }
        return buf
    }

    /** A file request names a recorded part by its part name (KlipTransferJob's "klip"."kod"). */
    fun hasRecord(kod: String): Boolean = nameRegex.matches(kod)

    /**
     * Makes a recorded part ready to send as it was recorded ("profil" "asil"): the request's "klip" must
     * name the part's stored sha256 and size and the file must still hash to it, else "ozet"; a resumed
     * send ("offset" above 0) must name the same hash in "devamSha256". The "tasarruf" profile needs the
     * copy ClipCopyWorker makes under the job's own ProbeCheckTask, which this path does not carry: it
     * fails with "kopya", a reason the job reports to the cloud. [denetle] is the job's permission check.
     */
    fun prepare(context: Context, istek: JSONObject, kayit: RecordedPart, denetle: () -> Unit): PreparedClip {
        denetle()
        val klip = istek.getJSONObject("klip")
        val video = kayit.video
        val boyut = video.length()
        val dogru = boyut > 0L && kayit.sha256 == klip.getString("sha256") && boyut == klip.getLong("boyut") &&
            sha256Hex(video, denetle) == kayit.sha256
        if (!dogru) throw IllegalStateException("ozet")
        val profil = istek.getString("profil")
        check(profil in setOf("asil", "tasarruf")) { "hata" }
        if (profil == "tasarruf") throw IllegalStateException("kopya")
        val meta = EvidenceJson.toJsonObject(kayit).put("profil", profil)
        if (istek.optLong("offset") > 0 && istek.optString("devamSha256") != meta.getString("sha256")) throw IllegalStateException("ozet")
        return PreparedClip(JSONObject().put("klip", meta), video)
    }

    /** SHA-256 of a whole file as lowercase hex; [denetle] runs every 8 MiB so a long hash stops when permission ends. */
    fun sha256Hex(file: File, denetle: () -> Unit): String {
        val md = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buf = ByteArray(CHUNK_SIZE)
            var sinceCheck = 0L
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                md.update(buf, 0, n)
                sinceCheck += n
                if (sinceCheck >= 8L * 1024 * 1024) { denetle(); sinceCheck = 0L }
            }
        }
        return md.digest().joinToString("") { "%02x".format(it) }
    }

    fun sha256Hex(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
