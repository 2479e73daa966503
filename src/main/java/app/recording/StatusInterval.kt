package app.recording

/** One interval of the recording status history ([HistoryStore]): [status] from [source] over [startMs]..[endMs]. */
data class StatusInterval(
    val status: String,
    val source: String,
    val startMs: Long,
    val endMs: Long,
)
