package app.torvetro.arac.byd

import android.content.Context
import app.telemetry.RecognitionUploader
import app.util.putFlag

/**
 * Klima yön (üfleme çıkışı) durum makinesi.
 *
 * Mod kimliği biliniyorsa çıkışı aç/kapa (toggle), bilinmiyorsa döngü.
 */
object KlimaYonKurali {

    /** Klima üfleme hedefi. */
    enum class Cikis { CAM, YUZ, AYAK }

    /**
     * Bilinen mod → çıkış kümesi kataloğu.
     *   1=Yüz · 2=Yüz+Ayak · 3=Ayak · 4=Ayak+Cam · 5=Cam · 6=Yüz+Ayak+Cam · 7=Yüz+Cam
     */
    private val MODLAR = mapOf(
        1 to setOf(Cikis.YUZ),
        2 to setOf(Cikis.YUZ, Cikis.AYAK),
        3 to setOf(Cikis.AYAK),
        4 to setOf(Cikis.AYAK, Cikis.CAM),
        5 to setOf(Cikis.CAM),
        6 to setOf(Cikis.YUZ, Cikis.AYAK, Cikis.CAM),
        7 to setOf(Cikis.YUZ, Cikis.CAM),
    )

    /** Temel döngü konumları. */
    private val DORTLU = listOf(1, 2, 3, 4)
    /** Yedi modlu araçta döngüye eklenen mod. */
    private const val AUTO_MOD = 6

    /** Bu modda aktif olan çıkışlar (bilinmeyen mod → boş). */
    fun cikislar(mod: Int?): Set<Cikis> = MODLAR[mod].orEmpty()

    /** Aracın en yüksek mod kimliği: yedi modluda 7, aksi halde 5. */
    fun enCok(modSayisi: Int?): Int {
        // Only 2 selects seven modes. Null and every other count fall back to 5.
        return if (modSayisi == 2) 7 else 5
    }

    /** Okunan int bu aracın mod aralığında mı. */
    fun gecerli(mod: Int?, modSayisi: Int?): Boolean =
        mod != null && mod in 1..enCok(modSayisi)

    /** Yedi modlu bayrağının tutulduğu tercih dosyası ve anahtarı. */
    private const val TERCIHLER = "klimaYon"
    private const val ANAHTAR_YEDI_MODLU = "yediModlu"

    /**
     * Okunan değer 2 ya da yön 6..7 ise araç yedi modlu sayılır ve bu kalıcı olarak kaydedilir.
     * Okunan değer değiştiğinde olay gönderilir. Dönüş: yedi modluysa 2, değilse okunan değer.
     */
    fun modSayisi(c: Context, okunan: Int?, yon: Int?): Int? {
        val tercihler = c.getSharedPreferences(TERCIHLER, Context.MODE_PRIVATE)
        // A null direction never counts as seven-mode.
        val yediModlu = okunan == 2 || (yon in 6..7)
        // The flag is only ever set, never cleared. Once saved, every later call returns 2, even
        // when the reading is 1 or null.
        if (yediModlu && !tercihler.getBoolean(ANAHTAR_YEDI_MODLU, false)) {
            tercihler.putFlag(ANAHTAR_YEDI_MODLU, true)
        }
        val cevap = when {
            yediModlu -> 2
            tercihler.getBoolean(ANAHTAR_YEDI_MODLU, false) -> 2
            else -> okunan
        }
        // The initial -1 makes the first call send an event, null included.
        if (okunan != sonOkunan) {
            sonOkunan = okunan
            // Upload failures are swallowed, so they never change the returned value.
            runCatching {
                RecognitionUploader.postEvent("klima.yonSayisi", "yardimci", "bilgi", hash = when {
                        okunan == 1 -> "besModlu"
                        okunan == 2 -> "yediModlu"
                        okunan == null -> "okunamadi"
                        else -> "gecersiz"
                    }, zarfMesaj = "ham=${okunan ?: "-"} yon=${yon ?: "-"} kayitli=${tercihler.getBoolean(ANAHTAR_YEDI_MODLU, false)}", pin = 3_600_000L)
            }
        }
        return cevap
    }

    /** Son okunan ham değer — yalnız değiştiğinde olay gönderilir. */
    @Volatile
    private var sonOkunan: Int? = -1

    /** Döngü konumları; yedi modlu araçta 6 da eklenir. */
    private fun dongu(modSayisi: Int?): List<Int> =
        if (enCok(modSayisi) >= 6) listOf(1, 2, 3, 4, AUTO_MOD) else DORTLU

    /** Döngüde bir sonraki mod; mevcut mod döngüde yoksa ilk konum. */
    fun sonraki(mevcut: Int?, modSayisi: Int? = null): Int {
        val sirali = dongu(modSayisi)
        val i = sirali.indexOf(mevcut)
        // Steps wrap around. In the four-step cycle, 4 moves to 1. On a seven-mode car, 4 moves to
        // 6 and 6 moves to 1. A current mode of 5 or 7 is not in either cycle, so it restarts at
        // 1.
        return if (i < 0) sirali.first() else sirali[(i + 1) % sirali.size]
    }

    /**
     * Bir çıkışa dokunmanın sonucu.
     *  • Çıkış zaten aktifse kümeden çıkarılır, değilse eklenir. Bilinmeyen mevcut mod Yüz sayılır.
     *  • Küme boşalırsa mevcut mod (yoksa 1) kalır.
     *  • Küme geçerli bir moda denk gelmezse karşı çıkış kapatılarak yeniden denenir; o da olmazsa
     *    mevcut mod (yoksa 1) kalır.
     */
    fun gecis(mevcut: Int?, cikis: Cikis, modSayisi: Int?): Int {
        val olasilik = MODLAR[mevcut].orEmpty().ifEmpty { setOf(Cikis.YUZ) }
        // Removal happens only when the current mode is known. A null mode adds the touched outlet
        // to the assumed Face set: touching Face gives {Face}, which is mode 1.
        val sonuc = if (cikis in olasilik && mevcut != null) olasilik - cikis else olasilik + cikis
        // An emptied set returns the current mode as it was, even if it is not in the catalog. For
        // example, unknown mode 9 plus a Face touch returns 9.
        if (sonuc.isEmpty()) return mevcut ?: 1
        // Example: mode 1 plus Windshield gives {Face, Windshield}, which is 7. On a five-mode car
        // 7 is rejected, so the fallback drops Face and gives 5.
        mod(sonuc)?.takeIf { gecerli(it, modSayisi) }?.let { return it }
        val yedek = when (cikis) {
            Cikis.CAM -> sonuc - Cikis.YUZ      // cam için yüzü kapat
            Cikis.YUZ -> sonuc - Cikis.CAM      // yüz için camı kapat
            Cikis.AYAK -> sonuc - Cikis.CAM     // ayak için camı kapat
        }
        return mod(yedek)?.takeIf { gecerli(it, modSayisi) } ?: mevcut ?: 1
    }

    /** Çıkış kümesine tam denk gelen mod; yoksa null. */
    fun mod(cikislar: Set<Cikis>): Int? = MODLAR.entries.firstOrNull { it.value == cikislar }?.key
}
