package app.sync

import app.metrics.FlushReporter
import app.recording.PrerollBuffer
import app.recording.PartWriter
import app.recording.VideoChunk

/**
 * Where the recorder routes samples: into the pre-roll [buffer] while buffering, else to the open segment [writer]
 * (made by [writerFactory] when needed, with the buffer's samples copied in first through [bufferProvider]).
 */
class BufferPipeline(
    val buffer: PrerollBuffer,
    val writerFactory: () -> PartWriter,
    val bufferProvider: (Boolean, Int) -> ByteArray,
    val recycler: (VideoChunk) -> Unit,
    val flushReporter: FlushReporter,
) {
    var writer: PartWriter? = null
}
