/*
 * Runs a guarded attempt to close all four windows at once and returns a Sonuc. It refuses unless
 * TopluCamKurali has a command for the mode, every window reading is present and uygun() holds,
 * then prepares the MCU and checks uygun() again before sending. After one setBuffer request it
 * polls until the target is read stable, and its finally block sends stop value 3 through
 * setAllWindowState if a send was started, then logs. The status comes from the setBuffer return,
 * the stability count and whether the stop succeeded.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.os.SystemClock
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

object TopluCamDenemesi {
    /**
     * Log type for every run that enters the try block, including the refusal inside it.
     */
    const val TUR = "topluCamYerelDeneme"

    suspend fun uygula(
        c: Context,
        mod: Int?,
        uygun: () -> Boolean,
    ): AracKomutlari.Sonuc {
        // A null percentage marks an unreadable window, which blocks the attempt below.
        fun oku(): Map<String, Int?> =
            CamKontrolu.Cam.entries.associate { it.kisa to CamKontrolu.yuzde(c, it) }

        fun hedef(degerler: Map<String, Int?>): Boolean = TopluCamKurali.hedef(mod, degerler)

        // A mode with no command is refused before any window is read.
        if (TopluCamKurali.komut(mod) == null) {
            return AracKomutlari.Sonuc(
                durum = "reddedildi",
                ayrinti = "Yalnız cam kapatma denemesi kullanılabilir.",
            )
        }
        val once = oku()
        if (once.values.any { it == null } || !uygun()) {
            return AracKomutlari.Sonuc(
                durum = "reddedildi",
                ayrinti = "Taze cam konumları ve kapalı araçta güvenli park/enerji durumu gerekli.",
            )
        }
        // Nothing is sent here, so no stop command and no log entry are made.
        if (hedef(once)) {
            return AracKomutlari.Sonuc(
                durum = "basarili",
                ayrinti = "Camlar zaten hedef durumda; yeni hareket isteği gönderilmedi: $once",
            )
        }
        val erisim = McuUyandirma.erisim(c)
            ?: return AracKomutlari.Sonuc(durum = "reddedildi", ayrinti = "OEM hizmeti yok.")
        // Not ready yields dogrulanamadi, not reddedildi.
        val hazirlik = McuUyandirma.hazirla(erisim, mutableListOf()) { true }
        if (!hazirlik.hazirMi) {
            return AracKomutlari.Sonuc(
                durum = "dogrulanamadi",
                ayrinti = "MCU hazır değil; toplu cam isteği gönderilmedi.",
            )
        }
        // Throws if cancelled during preparation, before anything is sent.
        coroutineContext.ensureActive()
        if (!uygun()) {
            return AracKomutlari.Sonuc(
                durum = "reddedildi",
                ayrinti = "Araç durumu değişti; cam isteği gönderilmedi.",
            )
        }
        // Lookup failures here throw out of uygula; nothing has been sent yet.
        val sinif = Class.forName("android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice")
        val aygit = sinif
            .getMethod("getInstance", Context::class.java)
            .invoke(null, BydBaglami(c))
            ?: error("Gövde aygıtı yok")
        // The primitive int class is needed so getMethod matches int parameters, not Integer.
        val tamsayi = Int::class.javaPrimitiveType!!
        val set = sinif.getMethod(
            "setAllWindowState",
            tamsayi,
            tamsayi,
            tamsayi,
            tamsayi,
        )

        // Sends the same value to all four windows; here it is only used with 3 to stop.
        fun gonder(deger: Int): Int =
            (BydBaglami.komutIzniyle("android.permission.BYDAUTO_BODYWORK_SET") {
                set.invoke(aygit, deger, deger, deger, deger)
            } as Number).toInt()

        var gonderildi = false
        var donus: Int? = null
        var oemDonus: Int? = null
        var son: Map<String, Int?> = once
        var kararli = 0
        var durdu = false
        var durumDegisti = false

        try {
            coroutineContext.ensureActive()
            if (!uygun()) {
                return AracKomutlari.Sonuc(
                    durum = "reddedildi",
                    ayrinti = "Araç durumu değişti; OEM cam isteği gönderilmedi.",
                )
            }
            // Set before the call, so the stop is still sent if setBuffer throws.
            gonderildi = true
            val oem = (
                erisim.auto.javaClass
                    .getMethod("setBuffer", tamsayi, tamsayi, ByteArray::class.java)
                    .invoke(erisim.auto, 1034, -1442840572, UzakCamPaketi.kapat()) as Number
                ).toInt()
            oemDonus = oem
            donus = oem
            // A nonzero return skips polling; with a successful stop the result is basarisiz.
            if (oem == 0) {
                val baslangic = SystemClock.elapsedRealtime()
                // Wait until the target state is read unchanged three times in a row.
                while (SystemClock.elapsedRealtime() - baslangic < 8000L) {
                    delay(250L)
                    if (!uygun()) {
                        durumDegisti = true
                        break
                    }
                    val okunan = oku()
                    // Since son starts as the non-target once, the first target read resets to 0;
                    // reads 2, 3 and 4 count to 3, so at least four polls (about 1 s) are needed.
                    kararli = if (hedef(okunan) && okunan == son) kararli + 1 else 0
                    son = okunan
                    if (kararli >= 3) {
                        break
                    }
                }
            }
        } finally {
            // Always send the stop command and log, even when cancelled.
            withContext(NonCancellable + Dispatchers.IO) {
                if (gonderildi) {
                    // Any exception counts as not stopped.
                    durdu = runCatching { gonder(3) == 0 }.getOrDefault(false)
                }
                delay(350L)
                // This final reading replaces son in the status and the message.
                son = oku()
                durumDegisti = durumDegisti || !uygun()
                AracKomutlari.gunluk(
                    context = c,
                    tur = TUR,
                    deger = mod,
                    kaynak = "telefon",
                    mesaj =
                        "OEM17 dönüş=$oemDonus sonKomut=$donus ilk=$once son=$son kararlı=$kararli " +
                            "dur=$durdu durumDeğişti=$durumDegisti; genel güç komutu yok",
                    durum = "bilgi",
                )
            }
        }
        // Example: return 0, kararli 3, final read at target, stop returned 0, no state change
        // gives basarili; a failed stop always gives dogrulanamadi.
        val durum = if (!durumDegisti && durdu) {
            when {
                donus != 0 -> "basarisiz"
                kararli >= 3 && hedef(son) -> "basarili"
                else -> "dogrulanamadi"
            }
        } else {
            "dogrulanamadi"
        }
        return AracKomutlari.Sonuc(
            durum = durum,
            ayrinti =
                "Özel OEM cam denemesi: $once → $son. OEM kapatma=$oemDonus; son komut=$donus; durdurma=" +
                    "$durdu. Dört camın fiziksel durumunu kontrol edin; genel güç açılmadı.",
        )
    }
}
