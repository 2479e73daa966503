@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import app.recording.MathUtils
import app.sync.ImageSettings
import org.json.JSONObject

fun parseCaptureConfig(obj: JSONObject?): ImageSettings? {
    if (obj != null) {
        // A missing or false "devam" returns null.
        if (!obj.optBoolean("devam")) return null
        // Out-of-range values are clamped, not rejected: kanal 9 becomes 5 and araMs 100 becomes
        // 400.
        val channel = MathUtils.clampInt(obj.optInt("kanal", 5), 1, 5)
        val intervalMs = MathUtils.clampLong(obj.optLong("araMs", 1000L), 400L, 5000L)
        return ImageSettings(
            channel,
            MathUtils.clampInt(obj.optInt("genislik", 480), 160, 640),
            MathUtils.clampInt(obj.optInt("yukseklik", 360), 120, 480),
            intervalMs,
            MathUtils.clampInt(obj.optInt("jpegKalite", 50), 30, 80),
        )
    }
    return null
}
