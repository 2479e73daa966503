package app.recording

import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONObject

/**
 * Durum aralıklarını tutan ve JSON dosyasına geçici dosya üzerinden kaydeden günlük.
 *
 * Son aralıkla aynı durum ve kaynakta gelen çağrı o aralığı uzatır; aksi hâlde yeni bir
 * aralık açılır. Zaman geri giderse, oturum değişirse ya da 10 sn'den uzun boşluk kalırsa
 * araya "belirsiz" aralık eklenir.
 *
 * Liste en fazla 512 aralık tutar. Uzatmalarda dosya en sık 30 sn'de bir yazılır.
 */
class HistoryStore(
    val session: String,
    val file: File,
) {
    /** Son dosya yazımının zamanı (ms). */
    var lastWriteMs = 0L

    val minWriteIntervalMs = 30_000L

    /** Kayıtlı aralıklar; yeniler sona eklenir. */
    @JvmField
    var intervals = ArrayList<StatusInterval>()

    /** ReportCollector's name for [intervals]. */
    val records: List<StatusInterval> get() = intervals

    /** Son kaydın oturumu; farklıysa önceki aralık uzatılmaz. */
    var lastSession = ""

    init {
        // Dosya okunamazsa boş günlükle başlanır.
        runCatching {
            val length = file.length()
            // Files that are empty or larger than 256 KiB (262,144 bytes) are not read, so the log
            // starts empty.
            if (length in 1L..262_144L) {
                val json = JSONObject(file.readText(Charsets.UTF_8))
                lastSession = json.optString("oturum")
                val arr = json.getJSONArray("araliklar")
                // Sadece son 512'sini okur; diğerlerini atlar.
                val read = (max(0, arr.length() - 512) until arr.length()).map {
                    val s = arr.getJSONObject(it)
                    val startMs = s.getLong("basMs")
                    val endMs = s.getLong("sonMs")
                    StatusInterval(s.getString("durum"), s.getString("kaynak"), startMs, endMs)
                }
                // Entries with a start of 0 or less, or an end before their start, are dropped.
                // recordStatus never writes such entries.
                intervals = ArrayList(read.filter { it.startMs > 0L && it.endMs >= it.startMs })
            }
        }
    }

    @Synchronized
    fun recordStatus(timeMs: Long, status: String, source: String) {
        require(status in CameraConfig.COMPLIANCE || status == "belirsiz")
        require(timeMs > 0L)
        var last = intervals.lastOrNull()
        // Zaman son aralığın sonundan geri gittiyse aradaki süre belirsiz sayılır.
        if (last != null) {
            val endMs = last.endMs
            // If time went backwards, the span from timeMs to the old end becomes "belirsiz". For
            // example, a last end of 5,000 and a timeMs of 3,000 add belirsiz 3,000–5,000, and a
            // new interval then starts at 3,000.
            if (timeMs < endMs) {
                intervals.add(StatusInterval("belirsiz", last.source, timeMs, endMs))
                last = null
            }
        }
        // Oturum değiştiyse ya da 10 sn'den uzun boşluk varsa boşluk belirsiz aralıkla doldurulur.
        if (last != null && (lastSession != session || timeMs - last.endMs > 10_000L)) {
            val endMs = last.endMs
            // When the time is equal and only the session changed, no gap is added and the last
            // interval can still be extended.
            if (timeMs > endMs) {
                intervals.add(StatusInterval("belirsiz", last.source, endMs, timeMs))
                last = null
            }
        }
        lastSession = session
        // Aynı durum ve kaynak sürüyorsa son aralık uzatılır; aksi hâlde yeni aralık açılır.
        val isNew = !(last != null && last.status == status && last.source == source.take(80) && timeMs >= last.endMs)
        if (isNew) {
            // Sources are stored cut to 80 characters.
            intervals.add(StatusInterval(status, source.take(80), timeMs, timeMs))
        } else {
            intervals[intervals.lastIndex] = last!!.copy(endMs = timeMs)
        }
        // Son aralığı fazlası varsa temizler.
        intervals = ArrayList(intervals.takeLast(512))
        // Uzatmalarda son yazımdan bu yana 30 sn geçmediyse yazılmaz; saat geri gittiyse yine yazılır.
        if (!isNew) {
            val lastWrite = lastWriteMs
            // Example: with a last write at 100,000 and a timeMs of 120,000, the gap is 20,000,
            // which is under 30,000, so nothing is written. New intervals are always written.
            if (timeMs - lastWrite < minWriteIntervalMs && timeMs >= lastWrite) return
        }
        file.parentFile?.mkdirs()
        val json = JSONObject()
            .put("oturum", session)
            .put("araliklar", JSONArray(intervals.map {
                JSONObject().put("basMs", it.startMs).put("sonMs", it.endMs)
                    .put("durum", it.status).put("kaynak", it.source)
            }))
        // The content is synced to the .tmp file before the move, so the target is replaced only
        // by fully written data.
        val tmp = File(file.parentFile, file.name + ".tmp")
        FileOutputStream(tmp).use { fs ->
            fs.write(json.toString().toByteArray(Charsets.UTF_8)); fs.fd.sync()
        }
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING)
        // This stores the caller's timeMs, not the wall clock, so throttling follows the caller's
        // time base.
        lastWriteMs = timeMs
    }
}
