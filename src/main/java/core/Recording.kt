package core

import app.input.localize
import app.recording.RecordedPart
import java.io.File

/**
 * One recorded part as the event list shows it: identity, start, file, length, kept flag, whether it
 * can be played, and its reasons as words ("kf.<kind>", a sub-type after " · " as "kk.alt.<sub>").
 */
data class Recording(val part: RecordedPart) {
    val id: String get() = part.id
    val time: Long get() = part.startMs
    val file: File get() = part.video
    val duration: Long get() = part.durationMs
    val isProtected: Boolean get() = part.preserved
    /** Written whole and checked, and the video is still there. */
    val playable: Boolean get() = part.healthy && part.video.isFile
    val reasons: List<String>
        get() = part.reasons.map { r ->
            val kind = localize("kf.${r.category}")
            if (r.subCategory.isEmpty()) kind else "$kind \u00b7 ${localize("kk.alt.${r.subCategory}")}"
        }.distinct()
}
