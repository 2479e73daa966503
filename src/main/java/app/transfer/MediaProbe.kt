package app.transfer

import android.media.MediaMetadataRetriever
import app.recording.FrameInfo
import app.recording.StorageCleaner
import java.io.File

/**
 * Reads a clip's duration and frame size. The quick read answers only from earlier reads of the
 * same path while its size and modification time are unchanged; the deep read opens the file with
 * MediaMetadataRetriever and keeps the answer.
 */
class MediaProbe {
    private val cache = HashMap<String, kotlin.Triple<Long, Long, FrameInfo>>()

    @Synchronized
    fun readFrameInfo(file: File, deep: Boolean): FrameInfo? {
        val length = file.length()
        val stamp = file.lastModified()
        cache[file.path]?.let { if (it.first == length && it.second == stamp) return it.third }
        if (!deep) return null
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            StorageCleaner.readVideoInfo(retriever).also { cache[file.path] = kotlin.Triple(length, stamp, it) }
        } finally {
            runCatching { retriever.release() }
        }
    }
}
