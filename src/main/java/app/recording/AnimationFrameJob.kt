package app.recording

/**
 * A message of the encoders' queue to the segment writer, as the Java format message
 * [VideoFormatInfo] (the twin of [FormatChanged]) implements it; [RecorderMessage] carries it too.
 */
interface AnimationFrameJob
