package app.recording

import app.kayit.RecordingHelper
import app.transfer.SampleBufferProvider

/** Hands a sample's bytes back to the shared sample pool once the recorder has copied or written them. */
class SampleRecycler(val helper: RecordingHelper, val kind: Int) : (VideoChunk) -> Unit {
    override fun invoke(sample: VideoChunk) = SampleBufferProvider.give(sample.data)
}
