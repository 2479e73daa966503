package app.recording

import android.media.MediaFormat

/** What the encoders queue to the segment writer (EncoderPipeline's queue): a track format or an encoded sample. */
sealed class RecorderMessage : AnimationFrameJob

/** The output format of the video or audio encoder; each track's format comes once. */
class FormatChanged(val isVideo: Boolean, val format: MediaFormat) : RecorderMessage()

/** One encoded sample. */
class SampleReady(val sample: VideoChunk) : RecorderMessage()
