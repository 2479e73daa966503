/*
 * Sizes a video profile, picks a timeout and builds a hashed request key for the labelled transfer
 * mode, through the StreamResolver methods. format and compute both start from the media duration:
 * format weighs it against the byte budget, and compute passes it to the timeout policy. resolve
 * invokes the settings and language sources on each call, then hashes the label settings, the
 * current state and the chosen language into a short key.
 */
package app.transfer

import app.actions.DispatchTask
import app.i18n.AppLanguages
import app.recording.ProfileCopy
import app.state.StateSource
import app.sync.InfoLabelSettings

import java.security.MessageDigest

/**
 * resolve casts what settings returns to InfoLabelSettings and what languageSource returns to
 * String, so those sources must yield those types.
 */
class RequestKeyFactory(
    settings: Hooks,
    tracker: DispatchTask,
    languageSource: DispatchTask
) : StreamResolver {
    val settings: Hooks
    val tracker: DispatchTask
    val languageSource: DispatchTask
    /**
     * Maps a media duration in ms to a timeout; compute passes 0 when there is no media.
     */
    val timeoutPolicy: (Long) -> Long
    /**
     * Byte budget (67108864, that is 64 MiB) that format spreads over the media duration to get a
     * bitrate.
     */
    val maxBytes: Long
    val labelMode: String

    init {
        this.settings = settings
        this.tracker = tracker
        this.languageSource = languageSource
        timeoutPolicy = Constants::zamanAsimiMs
        maxBytes = 67108864L
        labelMode = "etiketli"
    }

    override fun name(): String {
        return labelMode
    }

    override fun format(h2: VehicleState): String? {
        val e = h2.media
        if (e == null) {
            return "desteklenmiyor"
        }
        val a = e.durationMs
        val s: String? = null
        val profile: ProfileCopy?
        if (a <= 0L) {
            profile = ProfileCopy(720, 2200000, true)
        } else {
            // Video bitrate that fits the size limit, minus the audio share
            val l = (maxBytes * 8.0 * 0.85 / (a / 1000.0) - 192000).toLong()
            // For 60000 ms: 67108864*8*0.85/60 - 192000 ≈ 7413671, capped to 2200000. For 600000
            // ms the result is about 568567, below the 600000 floor, so profile is null and format
            // returns an empty string.
            profile = if (l < 600000L) null else ProfileCopy(720, Math.min(2200000L, l).toInt(), true)
        }
        if (profile == null) {
            return ""
        }
        return s
    }

    /**
     * Only the media duration feeds the timeout policy, and it is 0 when there is no media.
     */
    override fun compute(g: VehicleState, l: Long): Long {
        val e = g.media
        val l2 = if (e != null) e.durationMs else 0L
        return timeoutPolicy.invoke(l2)
    }

    override fun resolve(s: String?): CaptureSuccess {
        val labelSettings = settings.invoke() as InfoLabelSettings
        val bs = arrayOfNulls<Boolean>(11)
        bs[0] = labelSettings.showTimestamp
        bs[1] = labelSettings.showSpeed
        bs[2] = labelSettings.showBattery
        bs[3] = labelSettings.showLocation
        bs[4] = labelSettings.showCamera
        bs[5] = labelSettings.showThrottle
        bs[6] = labelSettings.showBrake
        bs[7] = labelSettings.showSignal
        bs[8] = labelSettings.showSteering
        bs[9] = labelSettings.showSeatbelt
        bs[10] = labelSettings.showHeadlights
        val u = bs.asList()
        // z becomes true at the first of the eleven flags that is on; with every flag off the key
        // is empty and the result carries the disabled marker instead of a language and state.
        var z = false
        if (!u.isEmpty()) {
            val iterator = u.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() as Boolean) {
                    z = true
                    break
                }
            }
        }
        if (!z) {
            return CaptureSuccess("", null, null, null, "etiketKapali")
        }
        val i_ = StateSource.current()
        val obj = languageSource.invoke() as String
        val tags = ArrayList<String>(AppLanguages.supported.size)

        for (language in AppLanguages.supported) {
            tags.add(language.code)
        }
        val tags2 = tags
        // Preferred language if supported, else the vehicle language if supported
        val str = s?.takeIf { tags2.contains(it) } ?: obj.takeIf { tags2.contains(it) } ?: ""
        // Joins the settings JSON, the state JSON and the chosen language with '|', so a change to
        // any flag, the state or the language changes the hashed text.
        val tags3 = "${labelSettings.toJson()}|${i_.toJson()}|${str}"
        val instance = MessageDigest.getInstance("SHA-256")
        val bytes = tags3.toByteArray(Charsets.UTF_8)
        val digest = instance.digest(bytes)
        // Keeps only the first 8 of the 32 digest bytes, giving 16 lowercase hex characters.
        val requestKey = digest.take(8).joinToString("") { "%02x".format(it) }
        return CaptureSuccess(requestKey, str, labelSettings, i_)
    }
}
