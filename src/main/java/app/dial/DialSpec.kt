package app.dial

/**
 * Only limit is kept from paket; the package itself is not stored.
 */
class DialSpec(
    paket: KadranPaketi,
    val title: String,
    val yol: String,
    val layout: TranslationSource,
    val style: RenderOptions,
    val source: DataSource2,
    val scale: Float = 0f,
    val tint: Color2? = null,
) {
    // Paketin değeri oluşturulma anında alınır.
    val limit: Int = paket.limit
}
