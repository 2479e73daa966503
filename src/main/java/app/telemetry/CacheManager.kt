package app.telemetry

import org.json.JSONObject
import java.io.File

/**
 * Sunucunun istediği tanı paketinin deposu (Bulut/TaniPaket): parçalar [dir]/<kimlik>/<n>.gz
 * dosyalarındadır. Yalnız yükleyicinin kullandığı üyeler; paketi hazırlayan uygulama bu ağaçta yok.
 */
interface CacheManager {
    val dir: File
    val current: DiagnosticPacket?
    val backoff: Backoff
    /** Packets larger than this many bytes wait up to a day for a non-metered link. */
    val wifiThreshold: Long
    val log: PacketLog

    /** Takes a packet request from the server; true when a packet is to be sent. */
    fun accept(request: JSONObject): Boolean
    fun load()
    fun save()
    fun prepare()
    fun discard(reason: String)
    fun onChunkSent(index: Int, id: String)
    fun onUploadFailed(permanent: Boolean, httpCode: Int?)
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
