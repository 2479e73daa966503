package app.recording

/**
 * Kamera kaynak kodları (`karma:`, `avm:`, OEM yolları) ve görüntü alanı hesapları için
 * durumsuz yardımcılar.
 */
object SourceUtils {

    val DEFAULT_LAYOUT = LayoutConfig(4, null, false)

    /** The object as the compiled Java callers read it (KarmaAction). */
    @JvmField val instance: SourceUtils = this

    /** [DEFAULT_LAYOUT] under the name KarmaAction reads: the layout a new composite source starts from. */
    @JvmField val DEFAULT_SOURCE: LayoutConfig = DEFAULT_LAYOUT

    /**
     * Matched with find, so the code may appear anywhere in the string. Groups 2 and 3 are empty
     * strings when absent.
     */
    val KARMA_PATTERN = Regex("karma:([1-4])([1-4])?(k)?")

    val AVM_PATTERN = Regex("avm:[1-5]")

    val LAYOUT_ORDER = listOf(4, 1, 2, 3)

    val DELAYS_MS = listOf(30_000L, 120_000L, 600_000L)

    /**
     * [istenen] kodunu [config]'e göre sınıflandırır: düzenle aynı karma kod "birlesik", AVM kodu "ham",
     * düzenin OEM yollarından biri "yol"; hiçbiri değilse `null`.
     */
    fun classifySource(config: LayoutConfig, istenen: String): String? = when {
        // Compared by value with config, so only the same first code, second code and k flag count
        // as "birlesik".
        parseKarma(istenen) == config -> "birlesik"
        AVM_PATTERN.matches(istenen) -> "ham"
        istenen in config.buildOemTable().values -> "yol"
        else -> null
    }

    /** 2×2 ızgaradaki [index]. karenin (1..4) 640×480 boyutlu alanı. */
    fun viewportFor(index: Int): Rect2 {
        // Any index outside 1..4 throws IllegalArgumentException.
        require(index in 1..4)
        // Example: index 4 gives Rect2(640, 480, 640, 480), the bottom-right square.
        val x = if (index == 2 || index == 4) 640 else 0
        val y = if (index >= 3) 480 else 0
        return Rect2(x, y, 640, 480)
    }

    /** `karma:a[b][k]` → [LayoutConfig]; eşleşmezse ya da b = a ise `null`. */
    fun parseKarma(kod: String): LayoutConfig? {
        val m = KARMA_PATTERN.find(kod) ?: return null
        val a = m.groupValues[1].toInt()
        val c = m.groupValues[2].takeIf { it.isNotEmpty() }?.toInt()
        // A repeated digit such as "karma:22" is rejected.
        if (c == a) return null
        return LayoutConfig(a, c, m.groupValues[3].isNotEmpty())
    }

    /** [kod] geçerli bir karma kodu mu. */
    fun isKarma(kod: String?) = kod != null && parseKarma(kod) != null

    /**
     * The count is capped at 2, even when more candidates exist.
     */
    fun countOemCandidates(kaynaklar: List<CameraSource>) =
        kaynaklar.count { it.type == "oem" && it.status == "aday" }.coerceAtMost(2)

    fun hasCandidateKarma(kaynaklar: List<CameraSource>) =
        kaynaklar.any { it.code == "karma" && it.status == "aday" }

    /** [priority] ilk koddan farklıysa (ya da `null` ise) ikinci kod olarak yazılır. */
    @JvmStatic
    fun withPriority(d: LayoutConfig, priority: Int?): LayoutConfig =
        if (priority != d.oem1Code)
            /**
             * A null priority clears oem2Code unless oem1Code is also null.
             */
            d.copy(oem2Code = priority) else d

    /**
     * [source]'u 1920×1080 ekrana oturtur: [crop] ise kaynağın tamamı ekranda ortalanmış bir alana,
     * değilse kaynaktan ekran oranında ortalanmış bir kesit tüm ekrana eşlenir.
     */
    fun computeFit(source: Rect2, crop: Boolean): Placement {
        val hdyo = 1920.0 / 1080.0
        val kaynakOran = source.width.toDouble() / source.height.toDouble()
        return if (crop) {
            // The source is narrower than 16:9.
            if (hdyo > kaynakOran) {
                // yükseklik sığdırılır, alan yatayda ortalanır
                val dx = Math.round(1080 * kaynakOran).toInt()
                Placement(target = Rect2((1920 - dx) / 2, 0, dx, 1080), source = source)
            } else {
                val dy = Math.round(1920 / kaynakOran).toInt()
                Placement(target = Rect2(0, (1080 - dy) / 2, 1920, dy), source = source)
            }
        } else {
            val hedef = Rect2(0, 0, 1920, 1080)
            if (hdyo > kaynakOran) {
                // kaynaktan ekran oranında, dikeyde ortalanmış yatay şerit
                val dh = Math.round(source.width / hdyo).toInt()
                Placement(target = hedef, source = Rect2(source.x, source.y + (source.height - dh) / 2, source.width, dh))
            } else {
                val gw = Math.round(source.height * hdyo).toInt()
                Placement(target = hedef, source = Rect2(source.x + (source.width - gw) / 2, source.y, gw, source.height))
            }
        }
    }
}
