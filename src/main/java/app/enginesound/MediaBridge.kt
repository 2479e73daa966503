package app.enginesound

import app.pinlock.ActionMapper
import app.transfer.ActionInvoker
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.exp
import kotlin.math.floor

/** Numeric helpers and the media state JSON bridge. */
object MediaBridge {
    // 1 - e^(-value/scale).
    fun approach(value: Double, scale: Double): Double = 1.0 - exp(-value / scale)

    // Linearly interpolated lookup in the 2048-step table; the phase wraps at 1.
    fun tableLookup(phase: Double): Double {
        // Subtracting the floor keeps negative phases in range, e.g. -0.25 → 0.75 → position 1536.
        val position = (phase - floor(phase)) * 2048.0
        val baseIndex = position.toInt()
        // For a phase just below an integer, the fraction can round to 1.0 and give 2048. The mask
        // wraps it to 0. Reading index + 1 needs sineTable to hold 2049 entries.
        val index = baseIndex and 2047
        val a = EngineSynth.SINE_TABLE[index]
        val b = EngineSynth.SINE_TABLE[index + 1]
        // Blends by the fractional part, e.g. position 10.25 → a + 0.25 * (b - a).
        return a + (b - a) * (position - baseIndex)
    }

    // Clamps to 0..250; non-finite values give 0.
    fun clampValue(value: Double): Double =
        if (value.isInfinite() || value.isNaN()) 0.0 else value.coerceIn(0.0, 250.0)

    /** Caps text at 120 characters, ending with an ellipsis. */
    fun truncate(text: String): String =
        if (text.length <= 120) text else text.take(119) + "\u2026"

    /** Builds the JSON snapshot of the media state; only "hazir" carries the details. */
    fun toJson(durum: PlaybackState2, simdiMs: Long): JSONObject {
        // A remembered state is reported to the JSON side as having no session.
        val kod = if (durum.code == "hatirlanan") "oturumYok" else durum.code
        val kok = JSONObject().put("kod", kod)
        // Every code other than "hazir" yields an object holding only "kod".
        if (kod != "hazir") return kok

        // Each text field is capped at 120 characters by truncate.
        kok.put("uygulama", truncate(durum.appName))
            .put("baslik", truncate(durum.title))
            .put("sanatci", truncate(durum.artist))
            .put("album", truncate(durum.album))
            .put("sureMs", durum.durationMs)
            .put("konumMs", MediaHelper.estimatePosition(durum.positionMs, durum.updatedMs, simdiMs, durum.speed, durum.playing, durum.durationMs))
            .put("hiz", durum.speed.toDouble())
            .put("caliyor", durum.playing)
            .put("onceki", durum.canSkipPrevious)
            .put("sonraki", durum.canSkipNext)
            .put("aktifId", durum.activeQueueItemId)

        val sira = JSONArray()
        // At most the first 8 queue items are sent. Longer queues are cut.
        durum.queue.take(8).forEach { q ->
            sira.put(JSONObject().put("id", q.queueId).put("baslik", truncate(q.title)).put("alt", truncate(q.subtitle)))
        }
        return kok.put("sira", sira)
    }

    /** Dispatches a transport command; false for unknown commands. */
    fun handleCommand(simdiMs: Long, komut: String): Boolean = when (komut) {
        "oynat" -> BydMediaControl.sendTransportCommand("oynat", ActionMapper(10))
        "duraklat" -> BydMediaControl.sendTransportCommand("duraklat", ActionMapper(11))
        "sonraki" -> BydMediaControl.sendTransportCommand("sonraki", ActionMapper(12))
        "onceki" -> BydMediaControl.sendTransportCommand("onceki", ActionMapper(9))
        "sira" -> BydMediaControl.sendTransportCommand(null, ActionInvoker(simdiMs, 6))
        else -> false
    }
}
