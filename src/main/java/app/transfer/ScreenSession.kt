package app.transfer

import android.os.SystemClock
import org.json.JSONObject

/**
 * One phone-requested screen capture: the source made by [sourceFactory], its sizes and quality,
 * and the frame counters. The request handler (CommandDispatcher) sets the fields under this
 * object's lock; [status] is the reply to a start request and [stop] ends the capture.
 * Stand-in for the status keys: the phone's expected field names appear nowhere in the tree, so
 * the keys follow the names of the log line written at start ("ekran", "yuzey", "profil",
 * "kontrol").
 */
class ScreenSession(
    val bridge: ScreenBridge,
    val sourceFactory: () -> Any?,
    private val controlSetting: () -> Any?,
) {
    @Volatile var active = false
    var source: ScreenSource? = null
    var size: ScreenSize? = null
    var startedAt = 0L
    var profile: QualityProfile = QualityProfile.defaults
    var frameCount = 0
    var dropCount = 0
    var byteCount = 0L
    var keyCount = 0
    var errorCount = 0
    var lastFrameAt = Long.MIN_VALUE / 2
    var controlMode: String? = null
    var lastActivityAt = 0L

    /** What the app's control setting says about input from the phone during capture. */
    fun controlInfo(): Any? = controlSetting()

    @Synchronized
    fun status(): JSONObject {
        val json = JSONObject().put("ekran", active)
        size?.let {
            json.put("genislik", it.width).put("yukseklik", it.height)
                .put("yuzeyGenislik", it.surfaceWidth).put("yuzeyYukseklik", it.surfaceHeight)
        }
        return json.put("profil", profile.quality).put("kontrol", controlMode ?: "acik")
            .put("kare", frameCount).put("atlanan", dropCount).put("bayt", byteCount)
            .put("sureMs", if (active) SystemClock.elapsedRealtime() - startedAt else 0L)
    }

    /** Stops an active capture; [reason] goes to the log, [failed] logs it as an error. */
    @Synchronized
    fun stop(reason: String, failed: Boolean) {
        if (!active) return
        val capture = source
        active = false
        source = null
        runCatching { (capture as? ScreenCapture)?.stop() }
        bridge.log(
            if (failed) "hata" else "durdu",
            "neden=$reason kare=$frameCount atlanan=$dropCount bayt=$byteCount hata=$errorCount",
        )
    }
}
