package app.recording

data class CameraStatus(
    val code: String = "bos",
    val progress: Float = 0f,
    val suggestions: List<String> = emptyList(),
) {
    /**
     * Logged labels differ from the property names.
     */
    override fun toString(): String = "Durum(kod=$code, ilerleme=$progress, oneri=$suggestions)"
}
