package app.telemetry

import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Sunucunun istediği tanı paketi (Bulut/TaniPaket): durumu [dir]/paket.json, parçaları [dir]/<kimlik>/<n>.gz
 * dosyalarındadır; her parça gün günlüklerinin ([days]) en çok [PARCA_SATIR] satırı (gzip). Paket, isteğin
 * geldiği andan önceki yedi günü (gün günlüklerinin saklama süresi) kapsar. Yükleyici (RecognitionUploader)
 * her adımı bu nesnenin kilidi altında atar.
 */
class CacheManager(val dir: File, private val days: DayLogStore, val log: PacketLog) {
    var current: DiagnosticPacket? = null
    val backoff = Backoff()

    /** Packets larger than this many bytes wait up to a day for a non-metered link (2 MiB; guessed). */
    val wifiThreshold: Long = 2L * 1024 * 1024

    private val stateFile get() = File(dir, "paket.json")

    /**
     * Takes a packet request from the server (its code "kod"; guessed); true when a packet is to be sent. A request
     * for the packet already held is not taken again; another request replaces it.
     */
    @Synchronized
    fun accept(request: JSONObject): Boolean {
        load()
        val id = request.optString("kod").filter { it.isLetterOrDigit() || it == '-' }.ifEmpty { System.currentTimeMillis().toString() }
        current?.let {
            if (it.id == id) return false
            File(dir, it.id).deleteRecursively()
        }
        current = DiagnosticPacket(id, System.currentTimeMillis())
        backoff.reset()
        save()
        log.record("istek", "bilgi", "kod=$id")
        return true
    }

    @Synchronized
    fun load() {
        current = runCatching { JSONObject(stateFile.readText()) }.getOrNull()?.let { j ->
            DiagnosticPacket(j.getString("kod"), j.getLong("olusturmaMs")).apply {
                ready = j.optBoolean("hazir")
                readyAt = j.optLong("hazirMs")
                lastWriteAt = j.optLong("yazmaMs")
                totalBytes = j.optLong("bayt")
                wifiWaitLogged = j.optBoolean("wifiBekledi")
                chunkIndex = j.optInt("sira")
                chunkSizes = j.optJSONArray("satirlar")?.let { a -> (0 until a.length()).map { a.getInt(it) } }.orEmpty()
            }
        }
    }

    @Synchronized
    fun save() {
        val p = current ?: run { stateFile.delete(); return }
        dir.mkdirs()
        stateFile.writeText(
            JSONObject().put("kod", p.id).put("olusturmaMs", p.createdAt).put("hazir", p.ready).put("hazirMs", p.readyAt)
                .put("yazmaMs", p.lastWriteAt).put("bayt", p.totalBytes).put("wifiBekledi", p.wifiWaitLogged)
                .put("sira", p.chunkIndex).put("satirlar", JSONArray(p.chunkSizes)).toString(),
        )
    }

    /** Writes the packet's chunks from the day logs, unless it is ready already. */
    @Synchronized
    fun prepare() {
        val p = current ?: return
        if (p.ready) return
        val folder = File(dir, p.id).apply { deleteRecursively(); mkdirs() }
        p.lastWriteAt = System.currentTimeMillis()
        save()
        val satirlar = ArrayList<Int>()
        try {
            var yazici = CompressedLogWriter(File(folder, "0.gz"), PARCA_SATIR)
            days.readRange(p.createdAt - 7 * 86_400_000L, p.createdAt) { satir ->
                if (yazici.lineCount >= yazici.limit) {
                    yazici.gzip.close()
                    satirlar += yazici.lineCount
                    yazici = CompressedLogWriter(File(folder, "${satirlar.size}.gz"), PARCA_SATIR)
                }
                yazici.gzip.write((satir + "\n").toByteArray(Charsets.UTF_8))
                yazici.lineCount++
                true
            }
            yazici.gzip.close()
            satirlar += yazici.lineCount
        } catch (e: IOException) {
            log.record("hazirla", "hata", e.javaClass.simpleName)
            backoff.record(System.currentTimeMillis())
            return
        }
        val simdi = System.currentTimeMillis()
        p.chunkSizes = satirlar
        p.chunkIndex = 0
        p.totalBytes = (folder.listFiles() ?: emptyArray()).sumOf { it.length() }
        p.ready = true
        p.readyAt = simdi
        p.lastWriteAt = simdi
        save()
        log.record("hazir", "bilgi", "parca=${satirlar.size} bayt=${p.totalBytes}")
    }

    @Synchronized
    fun discard(reason: String) {
        current?.let {
            File(dir, it.id).deleteRecursively()
            log.record("atildi", "uyari", reason)
        }
        current = null
        save()
    }

    /** Chunk [index] of packet [id] was taken: the next one follows; after the last the packet is done. */
    @Synchronized
    fun onChunkSent(index: Int, id: String) {
        val p = current ?: return
        if (p.id != id || p.chunkIndex != index) return
        p.chunkIndex++
        backoff.reset()
        if (p.chunkIndex >= p.chunkSizes.size) {
            File(dir, id).deleteRecursively()
            current = null
            log.record("gonderildi", "bilgi", "parca=${p.chunkSizes.size}")
        }
        save()
    }

    /** A refused packet (a permanent code) is dropped; otherwise the next try waits ([backoff]). */
    @Synchronized
    fun onUploadFailed(permanent: Boolean, httpCode: Int?) {
        if (permanent) {
            discard("reddedildi=$httpCode")
        } else {
            backoff.record(System.currentTimeMillis())
            log.record("gonder", "hata", "kod=$httpCode")
        }
    }

    companion object {
        /** Lines of the day logs in one chunk (guessed). */
        const val PARCA_SATIR = 5000
    }
}

/** Paketin durumu: parça boyutları, sıradaki parça ve hazır olma zamanları. */
class DiagnosticPacket(val id: String, val createdAt: Long) {
    var ready: Boolean = false
    var readyAt: Long = 0L
    var lastWriteAt: Long = 0L
    var totalBytes: Long = 0L
    var wifiWaitLogged: Boolean = false
    var chunkIndex: Int = 0
    var chunkSizes: List<Int> = emptyList()
}

/** Paket adımlarının günlüğü: kod, sonuç, ayrıntı. */
fun interface PacketLog {
    fun record(kod: String, sonuc: String, ayrinti: String)
}
