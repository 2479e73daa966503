package app.torvetro.arac.byd

/**
 * Çevre (ADAS) mesajlarını nesnelere çözer.
 *
 * Her mesaj kimliği için ayrı bir dönüşüm var:
 *  - yeni 661/657 hedef — [hedefYeni]/[hedefArka]
 *  - eski 884/879 hedef — [hedefEski]
 *  - sol/sağ şerit ve eski 843 çift şerit — [serit]/[seritEski]
 *  - şerit durumu, ACC, ADAS kapısı, hız sınırı, levha — ayrı mesajlar.
 *
 * 8 bayttan kısa gövdeler boş liste verir.
 */
object CevreCozucu {

    /** Çözülmüş bir çevre birimi. */
    sealed class Parca {
        /** Hedef araç/engel — yeni veya eski format. [hamTur] ham tür değeri; hedef
         *  geçersizse [hedef] null olur. */
        data class HedefParca(val yer: Yer, val hedef: Hedef?, val hamTur: Int = 0) : Parca()
        /** Şerit çizgisi; ego'ya uzaklık (m) + eğrilik. */
        data class Cizgi(val sag: Boolean, val tip: CizgiTipi?, val uzaklik: Float, val egrilik: Float?) : Parca()
        /** Hız sınırı (km/h); geçersiz kodda null. */
        data class HizSiniri(val kmh: Int?) : Parca()
        /** Trafik levhası hızı ve durumu. */
        data class Levha(val kmh: Int?, val durum: Int) : Parca()
        /** Sol/sağ çizgi durumu, işlev ve icc. */
        data class CizgiDurumu(val sol: Int, val sag: Int, val islev: Int, val icc: Int) : Parca()
        /** ACC durumu, hedef hızı ve kademesi. */
        data class Acc(val durum: Int, val hedefHiz: Float?, val kademe: Int) : Parca()
        /** ADAS kapısı (iki bitlik alan == 3). */
        data class AdasKapisi(val acik: Boolean) : Parca()
    }

    /** Hedef konumu: ön veya arka × sol/sağ. */
    enum class Yer(val kod: Int, val arka: Boolean = false) {
        SOL_ON(1), ON1(2), SAG_ON(3), ON2(4),
        SOL_ARKA(1, true), ARKA(2, true), SAG_ARKA(3, true),
    }

    enum class Tur { ARABA, KAMYON, BISIKLET, YAYA }
    enum class CizgiTipi { DUZ, KESIKLI }

    data class Hedef(
        val yer: Yer, val tur: Tur, val x: Float, val y: Float, val ana: Boolean,
        val eski: Boolean = false, val hamY: Float = y,
    )

    // Ön hedeflerin y değerinden düşülen ön referans sapması (m); arka hedeflere uygulanmaz.
    const val ON_REFERANS_M = 3.8f

    /**
     * Volatile makes a change from another thread visible to the next decode.
     */
    @Volatile
    var onReferansM: Float = ON_REFERANS_M

    // Dinlenen tüm mesaj kayıtları: ön/arka hedefler konum başına, şeritler yan başına.
    val KAYITLAR: List<AnahtarTablosu.Kayit> =
        (1..4).map { AnahtarTablosu.Kayit(HEDEF, it) } +
        (1..4).map { AnahtarTablosu.Kayit(ESKI_HEDEF, it) } +
        (1..3).map { AnahtarTablosu.Kayit(ARKA_HEDEF, it) } +
        listOf(1, 3).map { AnahtarTablosu.Kayit(ESKI_ARKA_HEDEF, it) } +
        listOf(1, 2).map { AnahtarTablosu.Kayit(SERIT, it) } +
        listOf(ESKI_SERIT, CIZGI_DURUMU, ACC, HIZ_SINIRI, ADAS_KAPISI, LEVHA).map { AnahtarTablosu.Kayit(it) }

    // Yalnız hız sınırı ve levha mesajları.
    val LEVHA_KAYITLARI: List<AnahtarTablosu.Kayit> =
        listOf(HIZ_SINIRI, LEVHA).map { AnahtarTablosu.Kayit(it) }

    internal fun bitler(v: ByteArray, bas: Int, boy: Int): Int {      // little-endian bit okuma
        var s = 0
        for (i in 0 until boy) {
            val b = bas + i
            // Bit b is read from byte b/8 at bit b%8, least significant first, and lands at bit i
            // of the result. For example, bitler(v, 12, 12) takes the top four bits of byte 1 and
            // then all of byte 2. Offsets past the array end throw.
            if ((v[b / 8].toInt() shr (b % 8)) and 1 == 1) s = s or (1 shl i)
        }
        return s
    }

    // Baytı işaretsiz okur.
    private fun ByteArray.u(i: Int) = this[i].toInt() and 0xff

    // --- Yeni hedef: x bayt1, y b40-50, tür b20-23, ana b19. ---
    private fun hedefYeni(yer1: Int, v: ByteArray): Parca? {
        val yer = yer(yer1, v) ?: return null
        return yeniOlcek(yer, v.u(1), bitler(v, 40, 11), bitler(v, 20, 4), bitler(v, 19, 1))
    }

    // --- Eski hedef: x=(bayt1-100)/10, y=bayt2-100, ikisi de ≤200 olmalı;
    //     tür b44-47, ana b43. ---
    private fun hedefEski(yer1: Int, v: ByteArray, arka: Boolean = false): Parca? {
        val yer = yer(yer1, v, arka) ?: return null
        val qx = v.u(1); val qy = v.u(2)
        val turHam = bitler(v, 44, 4)
        val tur = tur(turHam)
        var h: Hedef? = null
        if (tur != null && qx <= 200 && qy <= 200) {
            val fqy = (qy - 100).toFloat()
            // Example: qx=150 and qy=130 give x=5.0 and raw y=30, which becomes 26.2 m at the
            // front with the 3.8 m offset.
            h = Hedef(yer, tur, (qx - 100) / 10f, tampondan(fqy, arka),
                bitler(v, 43, 1) == 1, eski = true, hamY = fqy)
        }
        // A part is returned even when hedef is null, so the slot and its raw type stay visible.
        // Only a byte-0 mismatch yields no part.
        return Parca.HedefParca(yer, h, turHam)
    }

    private fun tur(ham: Int) = when (ham) {
        1 -> Tur.ARABA; 2 -> Tur.KAMYON; 3 -> Tur.BISIKLET; 4 -> Tur.YAYA; else -> null
    }
    /**
     * Front targets subtract the current onReferansM. Rear targets keep the raw y.
     */
    internal fun tampondan(hamY: Float, arka: Boolean) = if (arka) hamY else hamY - onReferansM

    // --- Yeni şerit: tip b8-9, uzaklık b12-23 (/256 - 8), eğrilik b36-47 yalnız sol çizgide. ---
    private fun serit(yer1: Int, v: ByteArray): Parca? {
        // Byte 0 must equal the side number: 1 is left and 2 is right.
        if (yer1 !in 1..2 || v.u(0) != yer1) return null
        val sag = yer1 == 2
        val tip = cizgiTipi(bitler(v, 8, 2))
        val kar = bitler(v, 12, 12)
        // 12 bits over 256 minus 8 span -8 to about 8 m. For example, kar=2560 gives 2.0 m.
        val uz = kar / 256f - 8f
        val egri = if (!sag) egrilik(bitler(v, 36, 12)) else null
        return Parca.Cizgi(sag, tip, uz, egri)
    }

    // --- Eski şerit: iki çizgi. Sol: tip b0-1, uzaklık b4-15, eğrilik b28-39;
    //     sağ: tip b2-3, uzaklık b16-27, eğriliksiz. ---
    private fun seritEski(v: ByteArray): List<Parca> {
        return listOf(
            Parca.Cizgi(
                false,
                cizgiTipi(bitler(v, 0, 2)),
                bitler(v, 4, 12) / 256f - 8f,
                egrilik(bitler(v, 28, 12))
            ),
            Parca.Cizgi(
                true,
                cizgiTipi(bitler(v, 2, 2)),
                bitler(v, 16, 12) / 256f - 8f,
                null
            )
        )
    }

    private fun cizgiTipi(ham: Int) = when (ham) { 1 -> CizgiTipi.DUZ; 2 -> CizgiTipi.KESIKLI; else -> null }
    /**
     * The all-ones value 4095 means no curvature. Otherwise the result runs from -0.03071 at ham=0
     * to about 0.0307.
     */
    private fun egrilik(ham: Int) = if (ham == 4095) null else ham * 0.000015f - 0.03071f

    // --- Hız sınırı: 2..25=(x-1)*5, 26..29=x*10-130, gerisi geçersiz. ---
    internal fun hizSiniri(k: Int) = when (k) {
        in 2..25 -> (k - 1) * 5
        in 26..29 -> k * 10 - 130
        else -> null
    }

    // --- Levha hızı: 2..27=(x-1)*5, 29..31=x*10-150, gerisi geçersiz. ---
    internal fun levhaHizi(ham: Int) = when (ham) {
        in 2..27 -> (ham - 1) * 5
        in 29..31 -> ham * 10 - 150
        else -> null
    }

    /**
     * Raw 1 and 2 both map to 1. Raw 0 and 5-7 map to 0.
     */
    private fun icc(icc: Int) = when (icc) { 1, 2 -> 1; 3 -> 2; 4 -> 3; else -> 0 }

    // --- ACC: durum b44-47, hedef hız b0-8 (*0.5, yalnız durum 2'de 1..240), kademe b13-15. ---
    private fun acc(v: ByteArray): Parca.Acc {
        // Raw states 1-2, 3-7 and 8-9 fold to 1, 2 and 3. Any other value gives 0.
        val durum = when (bitler(v, 44, 4)) { 1, 2 -> 1; in 3..7 -> 2; 8, 9 -> 3; else -> 0 }
        return Parca.Acc(
            durum = durum,
            hedefHiz = (bitler(v, 0, 9) * 0.5f).takeIf { durum == 2 && it in 1f..240f },
            kademe = when (bitler(v, 13, 3)) { 1 -> 1; 2 -> 2; 3, 4 -> 3; else -> 4 }
        )
    }

    // --- Çerçeveyi kimliğine göre Parca'lara çözer. ---
    fun coz(c: AnahtarTablosu.Cerceve): List<Parca> {
        val v = c.veri
        // Every field offset used below ends before bit 64, so this guard keeps all bitler and u
        // reads inside the array.
        if (v.size < 8) return emptyList()
        val k = c.kayit
        return when (k.kimlik) {
            // The gate is open only when both bits are set.
            ADAS_KAPISI -> listOf(Parca.AdasKapisi(bitler(v, 34, 2) == 3))
            HIZ_SINIRI -> listOf(Parca.HizSiniri(hizSiniri(bitler(v, 38, 5))))
            ARKA_HEDEF -> listOfNotNull(hedefArka(k.p1, v))
            HEDEF -> listOfNotNull(hedefYeni(k.p1, v))
            SERIT -> listOfNotNull(serit(k.p1, v))
            LEVHA -> listOf(Parca.Levha(levhaHizi(bitler(v, 24, 8)), bitler(v, 5, 3)))
            CIZGI_DURUMU -> listOf(
                Parca.CizgiDurumu(
                    sol = bitler(v, 4, 2), sag = bitler(v, 34, 2), islev = bitler(v, 6, 2),
                    icc = icc(bitler(v, 36, 3))
                )
            )
            ACC -> listOf(acc(v))
            ESKI_SERIT -> seritEski(v)
            ESKI_ARKA_HEDEF -> listOfNotNull(hedefEski(k.p1, v, arka = true))
            ESKI_HEDEF -> listOfNotNull(hedefEski(k.p1, v))
            else -> emptyList()
        }
    }

    // --- Arka yeni hedef: x bayt1, y b16-26, tür b48-51, ana b47. ---
    private fun hedefArka(yer1: Int, v: ByteArray): Parca? {
        val yer = yer(yer1, v, arka = true) ?: return null
        return yeniOlcek(yer, v.u(1), bitler(v, 16, 11), bitler(v, 48, 4), bitler(v, 47, 1))
    }

    // --- Yeni-ölçek dönüşümü (661/657): x=qx*0.1-12, y=qy*0.1-10;
    //     qx ≤ 240 ve qy < 1601 olmalı. ---
    private fun yeniOlcek(yer: Yer, qx: Int, qy: Int, turBayt: Int, ana: Int): Parca {
        val tur = tur(turBayt)
        val fy = qy * 0.1f - 10f
        // Example: qx=240 gives x=12.0 and qy=1600 gives y=150.0, the largest accepted values. At
        // qx=0, x is -12.0.
        val h = if (tur != null && qx <= 240 && qy < 1601)
            Hedef(yer, tur, qx * 0.1f - 12f, tampondan(fy, yer.arka), ana == 1, hamY = fy) else null
        return Parca.HedefParca(yer, h, turBayt)
    }

    // Konum kodu ve yöne uyan Yer; bayt0 kodla eşleşmezse null.
    private fun yer(yer1: Int, v: ByteArray, arka: Boolean = false): Yer? =
        Yer.values().firstOrNull { it.kod == yer1 && it.arka == arka }?.takeIf { v.u(0) == yer1 }

    const val ACC = 0x32D
    const val CIZGI_DURUMU = 0x316
    const val HIZ_SINIRI = 0x237
    const val HEDEF = 0x295
    const val ARKA_HEDEF = 0x291
    const val ESKI_HEDEF = 0x374
    const val ESKI_ARKA_HEDEF = 0x36F
    const val SERIT = 0x297
    const val ESKI_SERIT = 0x34B
    const val LEVHA = 0x2B4
    const val ADAS_KAPISI = 0x12D
}
