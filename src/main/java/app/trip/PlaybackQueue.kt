package app.trip

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File
import java.time.ZoneId

/**
 * The media index of a shared-storage recording root (RecordingStore.openStore): a finished recording
 * moved to its dated path is scanned, so it shows in the gallery (as ContextActionLambda's recording
 * scan: not awaited, always video/mp4).
 */
class PlaybackQueue(private val context: Context) : (File) -> Unit {
    override fun invoke(file: File) {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("video/mp4"), null)
    }
}

/** The media index of a root the media store does not index (app-private folders): nothing to do. */
object BlankSource : (File) -> Unit {
    override fun invoke(file: File) {}
}

/** The zone recording paths are dated in: the device's current zone. */
object PlaybackHolder : () -> ZoneId {
    override fun invoke(): ZoneId = ZoneId.systemDefault()
}
