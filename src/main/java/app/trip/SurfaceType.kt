package app.trip

/**
 * Boya yüzeyi; [key] JSON'da ve "gr.yuzey." metin anahtarında kullanılır. [contrast] boyalı
 * piksellerin parlaklık farkını ölçekler, [maxLift] ortalamanın üstüne çıkışı sınırlar.
 */
enum class SurfaceType(val key: String, val contrast: Float, val maxLift: Float) {
    PARLAK("parlak", 1f, 1f),
    SATEN("saten", 0.75f, 0.25f),
    MAT("mat", 0.5f, 0.12f),
    ;

    /** [key] under the name callers use. */
    val code: String get() = key
}
