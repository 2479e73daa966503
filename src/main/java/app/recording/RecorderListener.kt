package app.recording

import java.io.File

/** Told of each segment file the writer finishes. */
fun interface RecorderListener {
    fun segmentFinished(file: File)
}
