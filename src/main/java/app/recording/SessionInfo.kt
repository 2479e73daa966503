/*
 * Immutable snapshot of a source's owners, last frame time and optional error.
 */
package app.recording

data class SessionInfo(
    val source: String,
    val owners: List<String>,
    val lastFrameMs: Long,
    val error: String?
) {
    /**
     * Labels are printed in Turkish.
     */
    override fun toString(): String =
        "Durum(kaynak=$source, sahipler=$owners, sonKareMs=$lastFrameMs, hata=$error)"
}
