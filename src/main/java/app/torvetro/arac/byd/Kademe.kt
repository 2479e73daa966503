package app.torvetro.arac.byd

import app.trip.ReadGroup
import app.trip.ReadingCache

/**
 * Okuma kademeleri: her kademenin metrikleri (OkumaPlani) aynı aralıkla okunur. Aralık kipe
 * göre değişir; null, kademenin o kipte okunmadığı anlamına gelir. OkumaPlani.aralik bu tabanı
 * ekran, nöbet ve güç durumuna göre ayarlar.
 */
enum class Kademe(private val parkMs: Long?, private val surusMs: Long?, private val geriMs: Long?) {
    HAREKET(2_000L, 500L, 250L),
    KAMERA_DURUM(7_000L, 7_000L, 7_000L),
    DIREKSIYON(null, 500L, 250L),
    KEMER(null, 5_000L, 5_000L),
    GUC(10_000L, 500L, 1_000L),
    FREN(null, 500L, 1_000L),
    SINYAL(2_000L, 500L, 500L),
    ERISIM(5_000L, 5_000L, 5_000L),
    GOVDE(5_000L, 1_000L, 1_000L),
    CAM(10_000L, 10_000L, 10_000L),
    RADAR(null, 1_000L, 250L),
    CANLI(5_000L, 5_000L, 5_000L),
    KLIMA(10_000L, 10_000L, 10_000L),
    SEYREK(60_000L, 60_000L, 60_000L),
    PARK_ENERJI(60_000L, 60_000L, 60_000L),
    SARJ_GUCU(5_000L, 5_000L, 5_000L),
    SARJ(10_000L, 30_000L, 30_000L),
    ORTA(15_000L, 15_000L, 15_000L),
    SAYAC(60_000L, 10_000L, 10_000L),
    PM(25_000L, 25_000L, 25_000L),
    LASTIK(30_000L, 30_000L, 30_000L),
    HIBRIT(30_000L, 5_000L, 5_000L),
    YAKIT(30_000L, 30_000L, 30_000L),
    ARASTIRMA(60_000L, 60_000L, 60_000L),
    OTOMASYON(5_000L, 5_000L, 5_000L);

    /** Bu kipteki taban okuma aralığı (ms); null = bu kipte okunmaz. */
    fun aralik(kip: OkumaKipi): Long? = when (kip) {
        OkumaKipi.PARK -> parkMs
        OkumaKipi.SURUS -> surusMs
        OkumaKipi.GERI -> geriMs
    }

    /**
     * Tazelik grubu: araç açıkken okuma döngüsünün kipindeki (son anlıktan, OkumaPlani.kip), kapalıyken park
     * kipindeki aralığa göre; o kipte okunmayan kademe sürüş aralığına göre.
     */
    fun grup(aktif: Boolean): ReadGroup =
        ReadGroup.araliga((if (aktif) aralik(OkumaPlani.kip(ReadingCache.snapshotView.value)) else parkMs) ?: surusMs)

    /** En geniş tazelik grubu: kiplerin en uzun aralığına göre. */
    val genisGrup: ReadGroup
        get() = ReadGroup.araliga(listOfNotNull(parkMs, surusMs, geriMs).maxOrNull())
}
