package app.nobet

import android.graphics.Bitmap

/**
 * The sentry event the warning screen shows: the event time its session runs for (lineCount, the
 * session id), the event-time bucket the screen matches against its "olayMs" extra, the detected
 * class, the event frame and the camera that took it.
 */
data class NobetOlayi(
    val lineCount: Long,
    val endMsBucket: Long,
    val targetClass: String?,
    val file: Bitmap?,
    val writer: String?,
)
