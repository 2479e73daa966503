/*
 * Holds one set of options with defaults and can turn them into a bounded copy. The `normalized()`
 * method clamps numbers, replaces unknown strings with defaults, and keeps each
 * horizontal/vertical pair only when both values are finite. The `computeRange` method works from
 * that normalized copy and, when no explicit position is set, derives one from the corner string.
 * Callers that read raw fields directly get unvalidated values.
 */
package app.recording

data class SinyalKameraAyari(
    val acik: Boolean = false,
    val konum: String = "sagAlt",
    val boyut: Int = 32,
    val sekil: String = "yuvarlak",
    val ayna: Boolean = false,
    val gecikmeMs: Int = 1500,
    val dortludeKapat: Boolean = true,
    val gerideKapat: Boolean = true,
    val yatay: Float? = null,
    val dikey: Float? = null,
    val hedef: String = "orta",
    val sagYatay: Float? = null,
    val sagDikey: Float? = null,
    val hizSiniri: Int = 0,
    val balikGozu: Boolean = false,
    val balikA: Int = 60,
    val balikB: Int = 65,
    val dikeyCevir: Boolean = false,
    val kirpX: Int = 50,
) {
    /**
     * Gorunum oranini döner.
     *   - yuvarlak -> 4:3
     *   - dikey    -> 9:16
     *   - kare     -> 1:1 (varsayilan)
     */
    val aspectRatio: Float
        get() = when (sekil) {
            "yuvarlak" -> 4f / 3f
            "dikey"    -> 9f / 16f
            else       -> 1f
        }

    /**
     * Tum degerleri izin verilen araliklara cekip yeni bir kopya döner.
     * Gecersiz konum, sekil ve hedef varsayilan degerlerine döner.
     */
    fun normalized(): SinyalKameraAyari {
        // Zero or a negative value disables the limit; otherwise it is clamped, so 5 becomes 10
        // and 300 becomes 250.
        val cleanEvery = if (hizSiniri <= 0) 0 else hizSiniri.coerceIn(10, 250)
        // Each coordinate pair is kept or dropped as a whole. For example, yatay 1.4 with dikey
        // 0.2 becomes (1.0, 0.2), while yatay 0.5 with a null dikey sets both to null. Fields that
        // are not listed are copied unchanged.
        return copy(
            konum = if (konum in SIDE_POSITIONS) konum else "sagAlt",
            boyut = boyut.coerceIn(20, 50),
            sekil = if (sekil in SHAPES) sekil else "yuvarlak",
            gecikmeMs = gecikmeMs.coerceIn(0, 5000),
            yatay = if (yatay != null && dikey != null &&
                yatay.isFinite() && dikey.isFinite()) yatay.coerceIn(0f, 1f) else null,
            dikey = if (yatay != null && dikey != null &&
                yatay.isFinite() && dikey.isFinite()) dikey.coerceIn(0f, 1f) else null,
            hedef = if (hedef in setOf("orta", "kadran", "ikisi")) hedef else "orta",
            sagYatay = if (sagYatay != null && sagDikey != null &&
                sagYatay.isFinite() && sagDikey.isFinite()) sagYatay.coerceIn(0f, 1f) else null,
            sagDikey = if (sagYatay != null && sagDikey != null &&
                sagYatay.isFinite() && sagDikey.isFinite()) sagDikey.coerceIn(0f, 1f) else null,
            hizSiniri = cleanEvery,
            balikA = balikA.coerceIn(0, 100),
            balikB = balikB.coerceIn(0, 100),
            kirpX = kirpX.coerceIn(0, 100),
        )
    }

    /**
     * Both lists are used only for membership checks in `normalized()`. The "daire" shape falls
     * into aspectRatio's 1:1 branch.
     */
    companion object {
        val SIDE_POSITIONS: List<String> = listOf("solUst", "sagUst", "solAlt", "sagAlt")
        val SHAPES: List<String> = listOf("kare", "yuvarlak", "daire", "dikey")
    }

    /**
     * Normallestirilmis ayara gore (yatay, dikey) konumunu döner.
     * Konum verilmemisse kose konumundan turetilir; 3 icin sag taraf konumu kullanilir.
     */
    fun computeRange(hedef: Int): Pair<Float, Float> {
        val s = normalized()
        // Without explicit values, the corner name picks the position: "solUst" gives (0, 0) and
        // "sagAlt" gives (1, 1).
        val baseHz = s.yatay ?: if (s.konum.startsWith("sol")) 0f else 1f
        val vertical = s.dikey ?: if (s.konum.contains("Ust")) 0f else 1f
        // The Int parameter shadows the `hedef` String property. Only the value 3 selects the
        // second position.
        if (hedef != 3) return baseHz to vertical

        // Sag konum yoksa yatay konum aynalanir.
        val rh = s.sagYatay
        val rv = s.sagDikey
        // With baseHz 0.2, vertical 0.7 and no right-side pair, the result is (0.8, 0.7).
        return if (rh != null && rv != null) rh to rv else (1f - baseHz) to vertical
    }
}
