package app.recording

/** A span of the recording timeline: [startMs, endMs), its kind ("goruntu"), state ("dosya", "silindi", "belirsiz") and source. */
data class TimelineSpan(
    val startMs: Long,
    val endMs: Long,
    val kind: String,
    val state: String,
    val source: String,
)
