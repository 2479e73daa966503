package app.recording

data class CameraStatus(
    val code: String = "bos",
    val progress: Float = 0f,
    val suggestions: List<Shape> = emptyList(),
) {
    /** The learning phase ("bos", "ogreniyor", "hazir"): the learning section's name for [code]. */
    val phase: String get() = code

    /** The learned regions offered for applying: the learning section's name for [suggestions]. */
    val items: List<Shape> get() = suggestions

    /**
     * Logged labels differ from the property names.
     */
    override fun toString(): String = "Durum(kod=$code, ilerleme=$progress, oneri=$suggestions)"
}
