package app.torvetro.arac.byd

import app.i18n.AppLanguages
import app.input.localize
import kotlin.math.abs

/**
 * Tek camın hareketini konum okumalarıyla izler ve ne zaman durdurulacağına karar verir.
 * [onGorusMs]: DUR komutundan sonra camın hâlâ gittiği süre; hedefe bu kadar önce durulur.
 */
class CamHareketIzleyici(
    private val ilk: Int,
    private val istenen: Int,
    private val havalandir: Boolean,
    private val onGorusMs: Double,
) {
    enum class Karar { SURDUR, HEDEF, SABIT, OKUMA_KESILDI, TERS_HAREKET, SURE_SINIRI }

    private val aciliyor = istenen > ilk
    private var sonDeger: Int = ilk
    private var sonDegisimMs = 0L
    private var sonOkumaMs = 0L
    private var oncekiMs = 0L
    private var oncekiDeger = ilk

    /** Son ölçülen hız (yüzde puanı / ms); henüz hareket görülmediyse null. */
    var hiz: Double? = null
        private set

    /** [gecenMs] anında okunan konumu ekler; izlemenin sürüp sürmeyeceğini döndürür. */
    fun ekle(gecenMs: Long, okunan: Int?): Karar {
        if (gecenMs >= CamKontrolu.ZAMAN_ASIMI_MS) return Karar.SURE_SINIRI
        if (okunan == null) {
            return if (gecenMs - sonOkumaMs > OKUMA_KESINTI_MS) Karar.OKUMA_KESILDI else Karar.SURDUR
        }
        sonOkumaMs = gecenMs
        if (okunan != sonDeger) {
            val yonlu = if (aciliyor) okunan - sonDeger else sonDeger - okunan
            // Havalandırmada yön bilinmez; diğerlerinde hedefin tersine gidiş durdurulur.
            if (!havalandir && yonlu < 0 && abs(okunan - ilk) > CamKontrolu.HEDEF_TOLERANSI) return Karar.TERS_HAREKET
            if (gecenMs > oncekiMs) hiz = abs(okunan - oncekiDeger).toDouble() / (gecenMs - oncekiMs)
            oncekiMs = gecenMs
            oncekiDeger = okunan
            sonDeger = okunan
            sonDegisimMs = gecenMs
        }
        if (havalandir) {
            // Havalandırma kendi konumunda durur: hareket görüldükten sonra sabitlenince tamam.
            return if (sonDeger != ilk && gecenMs - sonDegisimMs > SABIT_MS) Karar.HEDEF
            else if (sonDeger == ilk && gecenMs > SABIT_MS * 3) Karar.SABIT else Karar.SURDUR
        }
        // Öngörü: DUR'dan sonra kat edilecek yol hedefe varışa eklenir.
        val kayma = (hiz ?: 0.0) * onGorusMs
        val varildi = if (aciliyor) sonDeger + kayma >= istenen else sonDeger - kayma <= istenen
        if (varildi || (istenen == 0 && sonDeger == 0) || (istenen == 100 && sonDeger == 100)) return Karar.HEDEF
        if (gecenMs - sonDegisimMs > SABIT_MS) return Karar.SABIT
        return Karar.SURDUR
    }

    companion object {
        private const val SABIT_MS = 1_500L
        private const val OKUMA_KESINTI_MS = 1_000L

        /** Son konuma göre kullanıcı mesajı. */
        fun sonuc(ad: String, hedef: Int, okunan: Int?): String = when {
            okunan == null -> localize("cam.sonKonumYok", "cam" to ad)
            okunan == 0 -> localize("cam.tamKapali", "cam" to ad)
            okunan >= 100 -> localize("cam.tamAcik", "cam" to ad)
            CamKontrolu.zatenHedefte(okunan, hedef) -> localize("cam.acikYuzde", "cam" to ad, "yuzde" to AppLanguages.formatPercent(0, okunan.toDouble()))
            else -> localize("cam.hedefFarki", "cam" to ad, "gercek" to AppLanguages.formatPercent(0, okunan.toDouble()), "hedef" to AppLanguages.formatPercent(0, hedef.toDouble()))
        }

        /**
         * Hedefe varılan bir hareketten sonra öngörüyü günceller: hedefi aşan yüzde [hiz] ile
         * süreye çevrilir ve eski öngörüyle ortalanır (50..1000 ms).
         */
        fun yeniOnGorus(eski: Double, istenen: Int, son: Int?, aciliyor: Boolean, hiz: Double?): Double {
            if (son == null || hiz == null || hiz <= 0.0) return eski
            val asim = if (aciliyor) son - istenen else istenen - son
            val yeni = eski + asim / hiz
            return ((eski + yeni) / 2).coerceIn(50.0, 1_000.0)
        }
    }
}
