package app.sync

import android.net.TrafficStats
import android.os.Process
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Uygulamanın veri trafiği: ağ türüne göre (wifi, hucresel, diger) sürecin uid baytları, bulut
 * isteklerinin gönderilen/alınan boyutları ve WebRTC baytları sayılır.
 */
object TrafficTracker {
    @JvmField val instance: TrafficTracker = this

    /** Şu anki ağ türü; örnek bu türe yazılır. */
    @Volatile var networkType: String = "diger"

    /** Ağ türüne göre uid baytları. */
    val uidBytes = ConcurrentHashMap<String, AtomicLong>()

    /** Bulut isteği yoluna göre gönderilen ve alınan baytlar. */
    val cloudSent = ConcurrentHashMap<String, AtomicLong>()
    val cloudReceived = ConcurrentHashMap<String, AtomicLong>()

    val webrtcBytes = AtomicLong()

    private var lastUidTotal = -1L
    @Volatile var lastSampleMs = 0L

    /**
     * Son örnekten bu yana uid'in gönderdiği ve aldığı baytları şu anki ağ türüne ekler (ağ türü
     * değişmeden önce çağrılır).
     */
    @Synchronized
    fun sampleUidTraffic(nowMs: Long, force: Boolean) {
        val uid = Process.myUid()
        val tx = TrafficStats.getUidTxBytes(uid)
        val rx = TrafficStats.getUidRxBytes(uid)
        if (tx < 0 || rx < 0) return
        val total = tx + rx
        if (lastUidTotal in 0..total) {
            uidBytes.getOrPut(networkType) { AtomicLong() }.addAndGet(total - lastUidTotal)
        }
        lastUidTotal = total
        lastSampleMs = nowMs
    }

    /** Bulut isteğinin gönderilen ve alınan boyutunu yola göre sayar. */
    fun recordTransfer(sent: Long, received: Long, path: String, upload: Boolean) {
        val key = path.substringBefore('?')
        cloudSent.getOrPut(key) { AtomicLong() }.addAndGet(sent)
        cloudReceived.getOrPut(key) { AtomicLong() }.addAndGet(received)
    }

    @JvmStatic
    fun recordWebrtc(bytes: Long) {
        webrtcBytes.addAndGet(bytes)
    }
}
