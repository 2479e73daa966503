package W2

import app.zenrotia.AracResim

/** The car's shown appearance: a paint key of the 360° images. */
object Appearance {
    /** The paint [key] when the images hold it, else null. */
    fun fromKey(key: String?): String? = key?.trim()?.lowercase()?.takeIf { it in AracResim.galleryImages }
}
