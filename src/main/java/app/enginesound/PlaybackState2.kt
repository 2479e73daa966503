package app.enginesound

import android.graphics.Bitmap

/**
 * artwork takes part in the generated equals and hashCode, so two states holding different Bitmap
 * objects are unequal even with matching artworkKey.
 */
data class PlaybackState2(
    val code: String = "kapali",
    val packageName: String = "",
    val appName: String = "",
    val title: String = "",
    val artist: String = "",
    val album: String = "",
    val durationMs: Long = -1,
    val positionMs: Long = 0,
    val updatedMs: Long = 0,
    val speed: Float = 1f,
    val playing: Boolean = false,
    val artwork: Bitmap? = null,
    val artworkKey: Int = 0,
    val queue: List<QueueItem> = emptyList(),
    val activeQueueItemId: Long = -1,
    val canSkipPrevious: Boolean = false,
    val canSkipNext: Boolean = false,
    val actions: Long = 0,
    val source: String = "oturum",
    val bydType: String? = null,
    val resume: String? = null,
    val buffering: Boolean = false,
)
