package app.recording

/** The dashcam's last reported state: a code such as "kapali", "bekliyor", "kaydediyor" or "hata". */
data class DashcamStatus(
    val code: String,
    val timeMs: Long,
    val source: String,
    val quotaMb: Int,
    val usedBytes: Long = 0L,
    val error: String = ""
)
