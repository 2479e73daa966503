package app.torvetro.arac.byd

/**
 * Bulunulan aracın yetenek profili: yazılım sürümü, platform, model/tip kodu ve kaynağı, güç
 * aktarma, batarya kapasitesi ve kaynağı, gösterge boyutu, kamera sırası ve problama zamanı
 * (0 = hiç problanmadı).
 */
data class AracYetenekProfili(
    val yazilimSurumu: String = "",
    val platform: Platform = Platform.BILINMIYOR,
    val tipKodu: Int? = null,
    val tipKaynagi: String = "",
    val model: ModelTanimi? = null,
    val gucAktarma: GucAktarma = GucAktarma.BILINMIYOR,
    val bataryaKwh: Double? = null,
    val bataryaKaynagi: String = "",
    val gostergeBoyutKodu: Int? = null,
    val kameraSirasi: String? = null,
    val probZamaniMs: Long = 0L,
) {
    /** Modelin performans değerleri; model bilinmiyorsa varsayılanlar. */
    val performans: Performans
        get() = model?.performans ?: AracModelleri.VARSAYILAN_PERFORMANS

    /** Profilden çıkan desteklenen özellikler. */
    val yetenekler: Yetenekler
        get() = Yetenekler(
            // Yakıt, enerji kipi ve SOC koruma şarj edilebilir hibrite özgüdür.
            yakit = gucAktarma == GucAktarma.PHEV,
            enerjiModu = gucAktarma == GucAktarma.PHEV,
            socKoruma = gucAktarma == GucAktarma.PHEV,
            aracGorseli = model?.gorselVarMi == true,
            kamera360 = kameraSirasi != null,
            // Gösterge aktarımı gösterge boyutu bilinen modellerde yapılır.
            gostergeAktarimi = gostergeBoyutKodu != null,
            // Cam kontrolü BYD aygıt yoluyla (DiLink 3) yapılır.
            camKontrolu = platform == Platform.DILINK3,
            dusukBataryaUyarisi = gucAktarma == GucAktarma.EV,
        )
}
