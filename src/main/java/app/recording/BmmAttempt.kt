package app.recording

/** An attempt handed out by Dl5BmmRule.tryBegin: the group, the source code, its note, the try count and the state before it. */
data class BmmAttempt(
    val source: BmmSource,
    val key: String,
    val extra: String?,
    val attempt: Int,
    val previousState: ClimateState,
)
