package app.recording

data class CameraStatus(
    val code: String = "bos",
    val progress: Float = 0f,
    val suggestions: List<Shape> = emptyList(),
) {
    /**
     * The compiled Java callers' form (DefaultValueProvider: `(null, 0f, 7)`): bit 0 of [mask] gives
     * [code] its default, bit 1 [progress]; [suggestions] always takes its default.
     */
    constructor(code: String?, progress: Float, mask: Int) : this(
        if (mask and 1 != 0 || code == null) "bos" else code,
        if (mask and 2 != 0) 0f else progress,
    )

    /** The learning phase ("bos", "ogreniyor", "hazir"): the learning section's name for [code]. */
    val phase: String get() = code

    /** The learned regions offered for applying: the learning section's name for [suggestions]. */
    val items: List<Shape> get() = suggestions

    /**
     * Logged labels differ from the property names.
     */
    override fun toString(): String = "Durum(kod=$code, ilerleme=$progress, oneri=$suggestions)"
}
