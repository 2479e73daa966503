package app.recording

import java.util.concurrent.atomic.AtomicLong

/** Recorder events the pre-roll buffer waits on. */
object RecorderEvents {
    /** When the recorder last stopped (epoch ms); 0 while it has not stopped. */
    val lastStopMs = AtomicLong(0L)
}
