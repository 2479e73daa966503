package app.transfer

import java.io.File

/**
 * What a clip's overlay needs besides the video: its length, the telemetry side file, the
 * recording start, the camera side label (on, arka, sol, sag) and whether the clip is a combined
 * view, which carries no side label.
 */
class MediaInfo(durationMs: Long, dataFile: File, beginMs: Long, side: String?, combined: Boolean) {
    val durationMs: Long = durationMs
    /** Telemetry side file of the clip. */
    val file: File = dataFile
    /** Recording start, epoch milliseconds. */
    val timestamp: Long = beginMs
    /** Camera side code, or null. */
    val label: String? = side
    /** A combined view is stamped without a side label. */
    val skipLabel: Boolean = combined

    companion object {
        /** The same, under the names the action handler uses. */
        operator fun invoke(durationMs: Long, yanFile: File, startMs: Long, source: String?, isKarma: Boolean): MediaInfo =
            MediaInfo(durationMs, yanFile, startMs, source, isKarma)
    }
}
