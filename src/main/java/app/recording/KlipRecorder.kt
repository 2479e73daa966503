package app.recording

import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import org.json.JSONObject
import java.io.File

/** Recording helpers shared by the plan, the encoder and the camera session. */
object KlipRecorder {
    /** Why the last recording session stopped ("kapanis" when the encoder shut down). */
    @Volatile
    @JvmField
    var stopReason: String? = null

    /** Copy profile when none is fitted: 720p at 2.2 Mbit/s with AAC (the copy's ceiling, as for a clip of unknown length). */
    @JvmField
    val defaultProfile: ProfileCopy = ProfileCopy(720, 2_200_000, true)

    /**
     * Reads a finished copy: video size and duration, and the number of audio samples (counted by walking the
     * audio track; [check] runs every 256 samples so a cancelled job stops the walk). Valid when a video track
     * with a size and a positive duration is there.
     */
    @JvmStatic
    fun probeMediaFile(file: File, check: (() -> Unit)?): ClipProbe {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(file.absolutePath)
            var width = 0
            var height = 0
            var durationUs = 0L
            var audioTrack = -1
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (mime.startsWith("video/") && width == 0) {
                    width = format.getInteger(MediaFormat.KEY_WIDTH)
                    height = format.getInteger(MediaFormat.KEY_HEIGHT)
                    if (format.containsKey(MediaFormat.KEY_DURATION)) durationUs = format.getLong(MediaFormat.KEY_DURATION)
                } else if (mime.startsWith("audio/") && audioTrack < 0) {
                    audioTrack = i
                }
            }
            var audioSamples = 0L
            if (audioTrack >= 0) {
                extractor.selectTrack(audioTrack)
                while (extractor.sampleTime >= 0L) {
                    audioSamples++
                    if (audioSamples % 256L == 0L) check?.invoke()
                    if (!extractor.advance()) break
                }
            }
            val valid = width > 0 && height > 0 && durationUs > 0L
            return ClipProbe(valid, width, height, durationUs / 1000L, audioSamples)
        } catch (e: java.io.IOException) {
            return ClipProbe(false, 0, 0, 0L, 0L)
        } finally {
            extractor.release()
        }
    }

    /** [probeMediaFile] under ClipCopyWorker's name. */
    @JvmStatic
    fun probeLimaniki(file: File, check: (() -> Unit)?): ClipProbe = probeMediaFile(file, check)

    private val cameraThread: HandlerThread by lazy { HandlerThread("kamera").apply { start() } }

    /** The background handler that camera2 callbacks run on. */
    @JvmStatic
    fun handler(): Handler = Handler(cameraThread.looper)

    /** Reads a plan written by [RegistrationPlan.toJson]; missing keys keep their defaults. */
    @JvmStatic
    fun parseSettings(json: JSONObject): RegistrationPlan {
        val d = RegistrationPlan()
        return RegistrationPlan(
            drivingMode = json.optString("surus", d.drivingMode),
            parkingMode = json.optString("park", d.parkingMode),
            keepsFrenAssist = json.optBoolean("aniFrenKoru", d.keepsFrenAssist),
            parkedGuard = json.optBoolean("parktaNobet", d.parkedGuard),
            minutesBefore = json.optInt("aniOnceSn", d.minutesBefore),
            minutesAfter = json.optInt("aniSonraSn", d.minutesAfter),
            reservedShare = json.optInt("korunanPay", d.reservedShare),
            registrationBadge = json.optBoolean("kayitRozeti", d.registrationBadge),
            parkingBadge = json.optBoolean("parkRozeti", d.parkingBadge),
            liveBadge = json.optBoolean("canliRozeti", d.liveBadge)
        )
    }

    /** Whether a clip job is done: its copy went through every stage (SortComparator kind 22 puts those first). */
    @JvmStatic
    fun isClipReady(clip: ClipItem): Boolean = clip.stage == KlipState.TAMAM

    /** The plan with its three badges off, or null when none is on. */
    @JvmStatic
    fun withoutHints(plan: RegistrationPlan): RegistrationPlan? =
        if (plan.registrationBadge || plan.parkingBadge || plan.liveBadge) {
            plan.copy(registrationBadge = false, parkingBadge = false, liveBadge = false)
        } else {
            null
        }

    /**
     * The device's newest known position as (latitude, longitude), from [LocationSource.lastLocation]; null
     * without one (MultiActionCallback kind 3 adds a safe place there).
     */
    @JvmStatic
    fun currentSafeLocation(context: android.content.Context): Pair<Double, Double>? =
        LocationSource.lastLocation(context)?.let { Pair(it.latitude, it.longitude) }
}

/** What [KlipRecorder.probeMediaFile] read from a copy. */
data class ClipProbe(val valid: Boolean, val width: Int, val height: Int, val durationMs: Long, val audioSample: Long) {
    /** [valid] under ClipCopyWorker's name. */
    val isAcik: Boolean get() = valid
}
