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

    /** The parser's calls that also hand over its hasWindow flag; the spec does not keep it. */
    constructor(
        paket: KadranPaketi,
        title: String,
        yol: String,
        layout: TranslationSource,
        style: RenderOptions,
        source: DataSource2,
        hasWindow: Boolean,
        scale: Float = 0f,
        tint: Color2? = null,
    ) : this(paket, title, yol, layout, style, source, scale, tint)

    // The names the parser and the checks in DialParser read.
    val kind: String get() = title
    val path: String get() = yol
    val bounds: Box get() = layout
    val env: RenderOptions get() = style
    val placement: RenderOptions get() = style
    val element: DataSource2 get() = source
    val fontSize: Float get() = scale
    val fixedColor: Color2? get() = tint
    val windowLevel: Int get() = limit
}
