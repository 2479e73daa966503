package app.trip

/** Saat biçimi (24 / 12 saat); [code] birim seçiminin JSON kaydına yazılır. */
enum class ColorTokens(val code: String) {
    S24("s24"),
    S12("s12"),
}
