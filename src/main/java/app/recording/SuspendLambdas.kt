package app.recording

/**
 * The evidence listing's state (EvidenceJson.stateFlow, which starts from the all-defaults value):
 * whether a listing is [active], the [parts] it holds, and its last [error] (null: none).
 */
data class SuspendLambdas(
    val active: Boolean = false,
    val parts: List<RecordedPart> = emptyList(),
    val error: String? = null,
) {
    /** The compiled Java callers' all-defaults form (EvidenceJson: `(null, 7)`, every bit set). */
    constructor(@Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") mask: Int) : this()
}
