package app.zenrotia

/** The car's 360° images: the paints a model's image folder holds (ImageCache.pathPattern's colour folders). */
object AracResim {
    val galleryImages: List<String> = listOf("atlantis", "buz", "bulut", "su", "beyaz", "siyah")
}
