package app.torvetro.arac.gosterge

/**
 * Immutable view state. engel and hata may be null, independently of each other.
 */
internal data class Gorunum(
    val engel: AppAvailability?,
    val secili: String,
    val gomulu: Boolean,
    val hata: String?,
)
