/*
 * Counts frames and bytes for one stream and exports them as JSON. The counters are atomic, so
 * recordFrame can update them while toJson reads them.
 */
package app.recording

import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

class StreamStats(val source: String, @JvmField val type: String?, val setting: String, val encoder: String) {
    var job: Pair<Long, Long>? = null
    @Volatile var startMs: Long = System.currentTimeMillis()
    val frames = AtomicLong()
    val bytes = AtomicLong()
    val lastTouchMs = AtomicLong()

    /** Verilen boyutta bir kareyi sayar ve son ölçüm zamanını günceller. */
    fun recordFrame(size: Int) {
        bytes.addAndGet(size.toLong())
        frames.incrementAndGet()
        lastTouchMs.set(System.currentTimeMillis())
    }

    fun toJson(): JSONObject = JSONObject()
        .put("tur", type).put("ayar", setting).put("encoder", encoder.take(96))
        .put("baslangicMs", startMs).put("olcumMs", lastTouchMs.get())
        .put("kare", if (lastTouchMs.get() > 0L) frames.get() else JSONObject.NULL)
        .put("bayt", if (lastTouchMs.get() > 0L) bytes.get() else JSONObject.NULL)

    /** Kendisini kayıttan siler; silindiyse sayacı artırır. */
    fun unregister() {
        synchronized(CameraProfiler) {
            // The counter rises only when this instance was actually removed, so a second
            // unregister leaves it unchanged.
            if (CameraProfiler.samples.remove(this)) CameraProfiler.sampleCount++
        }
    }

}
