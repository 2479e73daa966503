package app.kayit

import app.actions.FrameStats
import app.recording.RecordedPart
import java.time.Instant
import java.time.ZoneId

/**
 * Küçük tutucuların birleştirilmiş sınıfı; [type] hangisi olduğunu seçer:
 * 1 izlenen ağ (value: ağ tanıtıcısı, state: [FrameStats]), 9 iki yönlü eşleme (value ve state),
 * 14 kayıt parçalarını güne göre gruplama, 19 olay kısıcı, kaplama (value: metin, state: eylem),
 * rapor (value: sonuç türü, state: ileti) ve sonuç (value: öğe, state: hata kodu).
 */
class TextStateHolder : Grouping<Any?, Any?> {
    val type: Int
    var value: Any? = null
    var state: Any? = null
    private var extra: Any? = null

    constructor(type: Int) {
        this.type = type
        when (type) {
            1 -> state = FrameStats()
            9 -> {
                value = HashMap<Any?, Any?>()
                state = HashMap<Any?, Any?>()
            }
            19 -> value = HashMap<String, Pair<String, Long>>()
        }
    }

    constructor(action: () -> Unit, text: String, flag: Boolean) {
        type = 0
        value = text
        state = action
        extra = flag
    }

    constructor(value: Any?, type: Int, extra: Any?) {
        this.type = type
        this.value = value
        this.state = extra
        this.extra = extra
    }

    constructor(kind: Any?, message: String) {
        type = 2
        value = kind
        state = message
    }

    /** Tür 1: yeni ağ izlenmeye başlar ya da (null) izlenen ağ kaybolur; durum sıfırlanır. */
    fun setLastUpdate(timeMs: Long, handle: Long?) {
        value = handle
        state = FrameStats(networkType = if (handle == null) "yok" else "bilinmiyor", networkTypeMs = timeMs)
    }

    /** Tür 1: izlenen ağ hâlâ [handle] ise durumu [next] yapar. */
    fun updateIfPending(handle: Long, next: FrameStats) {
        if (value == handle) state = next
    }

    /**
     * Tür 19: [key] için [current] değeri son gönderilenden farklıysa ya da [heartbeat] olup son
     * gönderimden 15 dk geçtiyse true döner ve gönderimi kaydeder.
     */
    @Suppress("UNCHECKED_CAST")
    fun acquire(key: String, current: String, nowMs: Long, heartbeat: Boolean): Boolean {
        val map = value as HashMap<String, Pair<String, Long>>
        synchronized(map) {
            val last = map[key]
            if (last != null && last.first == current && !(heartbeat && nowMs - last.second >= 900_000L)) {
                return false
            }
            map[key] = current to nowMs
            return true
        }
    }

    /** Tür 14: kayıt parçaları. */
    override fun sourceIterator(): Iterator<Any?> = (value as Iterable<*>).iterator()

    /** Tür 14: parçanın başladığı gün ([extra] saat diliminde). */
    override fun keyOf(element: Any?): Any? =
        Instant.ofEpochMilli((element as RecordedPart).startMs).atZone(extra as ZoneId).toLocalDate()
}
