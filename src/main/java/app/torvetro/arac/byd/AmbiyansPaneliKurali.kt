/*
 * Collects the constants and pure decision rules for feeding an ambient light panel from music.
 * The rules decide whether the car's own music source is playing, whether its music mode should be
 * switched off or written back, and whether our feed should run. A missing mode or visibility
 * reading is treated as permissive, while a missing playing flag counts as not playing.
 */
package app.torvetro.arac.byd

object AmbiyansPaneliKurali {

    const val MOD_MEDYA = 2

    const val BANT = 16

    const val SEVIYE = 15

    const val EN_COK_ARDISIK_HATA = 20

    const val BESLEME_MS = 50L

    const val OKUMA_MS = 20_000L

    const val DURUM_MS = 2_000L

    const val KIP_YERLESME_MS = 600L

    const val KIP_OKUMA_MS = 400L

    const val MUZIK_DENETIM_MS = 1_000L

    const val BILDIRIM_MS = 5_000L

    const val HATA_BEKLE_MS = 600_000L

    const val DURUM_BASLA = 1
    const val DURUM_DUR = 2

    const val BYD_MUZIK_KIPI_YAZ = 1276153881

    const val DASHARC_DINAMIK = 679477578

    const val DASHARC_MUZIK_KIPI = 1121976384

    const val MUZIK_KIPI_ACIK = 1

    const val MUZIK_KIPI_KAPALI = 2

    // Çalan oturumlardan biri bu paketlerdense müzik kaynağı BYD sayılır.
    val BYD_RITIM_PAKETLERI: Set<String> = setOf(
        "cn.kuwo.kwmusiccar",
        "com.kugou.android.auto",
        "com.vivid.music.byd",
        "com.spotify.music",
        "com.google.android.projection.sink",
        "com.byd.androidauto",
        "com.byd.carplay.ui",
        "skplanet.musicmate",
        "deezer.android.app",
        "com.aspiro.tidal",
        "com.iloen.melon",
        "com.audials",
        "com.clearchannel.iheartradio.controller",
        "com.gpack.agent",
        "com.byd.mediacenter",
        "com.byd.minikaraoke",
    )

    // Oturum bilgisi yoksa çalan müzik BYD kaynağı sayılır.
    fun bydKaynagiCaliyor(
        muzikCaliyor: Boolean?,
        calanOturumlar: Set<String>?,
    ): Boolean {
        if (muzikCaliyor != true) return false
        // Example: playing true with null or empty sessions gives true, while sessions holding
        // only an unlisted package give false.
        if (calanOturumlar.isNullOrEmpty()) return true
        return calanOturumlar.any(BYD_RITIM_PAKETLERI::contains)
    }

    fun durdurGonderilir(muzikCaliyor: Boolean?): Boolean =
        muzikCaliyor == false

    /**
     * Only power values 1 and 2 count as on; null or any other number is off.
     */
    fun gucAcik(guc: Int?): Boolean =
        guc == 1 || guc == 2

    // "!" ile başlayan ya da negatif sayı olan dönüş hatadır.
    fun hataMi(donus: String): Boolean =
        donus.startsWith("!") || (donus.toLongOrNull() ?: 0L) < 0

    fun kipKapatilmali(bizde: Boolean, istek: Boolean, muzikKipi: Int?, bydKaynagi: Boolean, buMuzikteDenendi: Boolean): Boolean {
        // Switch-off is proposed only when the mode is not already ours, it is requested, the mode
        // is on, the source is BYD and no attempt was made for this music; any failing condition
        // returns false.
        if (bizde || !istek || muzikKipi != MUZIK_KIPI_ACIK || !bydKaynagi || buMuzikteDenendi) return false
        return true
    }

    /**
     * Writing the mode back applies only while we hold it and either the request was withdrawn or
     * the source stopped being BYD.
     */
    fun kipGeriYazilmali(bizde: Boolean, istek: Boolean, bydKaynagi: Boolean): Boolean =
        bizde && (!istek || !bydKaynagi)

    /**
     * DILINK5 always hides the row; on other platforms only an explicit 0 hides it, and null shows
     * it.
     */
    fun satirGorunur(gorunur: Int?, platform: Platform): Boolean =
        platform != Platform.DILINK5 && (gorunur == null || gorunur != 0)

    fun bydBesliyor(
        muzikKipi: Int?,
        bydKaynagi: Boolean,
    ): Boolean {
        // A null mode counts as on, so the result then rests only on whether the BYD source is
        // playing.
        if (!((muzikKipi == null || muzikKipi == MUZIK_KIPI_ACIK) && bydKaynagi)) return false
        return true
    }

    fun bydBesliyor(muzikKipi: Int?, muzikCaliyor: Boolean?, calanOturumlar: Set<String>?): Boolean =
        bydBesliyor(muzikKipi, bydKaynagiCaliyor(muzikCaliyor, calanOturumlar))

    // BYD paneli kendisi besliyorsa bizim beslememiz gerekmez.
    fun beslenmeli(
        acik: Boolean,
        gucAcik: Boolean,
        muzikKipi: Int?,
        gorunur: Int?,
        engelli: Boolean,
        bydBesliyor: Boolean = false,
    ): Boolean {
        // Example: acik and gucAcik true, mode null, visibility 1, not blocked and bydBesliyor
        // false gives true; mode 2 or visibility 0 gives false.
        if (!acik || !gucAcik || engelli) return false
        if ((muzikKipi == null || muzikKipi == MUZIK_KIPI_ACIK) &&
            (gorunur == null || gorunur != 0) && !bydBesliyor
        ) return true
        return false
    }

    /**
     * Builds BANT entries, all set to the level clamped to 1..15, so 0 becomes 1 and 20 becomes
     * 15.
     */
    fun seviyeler(seviye: Int = SEVIYE): IntArray =
        IntArray(BANT) { seviye.coerceIn(1, 15) }
}
