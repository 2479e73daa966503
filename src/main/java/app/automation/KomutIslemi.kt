/*
 * Runs one vehicle command for an automation flow and records the outcome in the shared
 * SessionState. run first lets a guard on sensitive unlock requests cancel the command, and logs
 * the primary and secondary RSSI sample sets before a lock. It then sends the command through
 * AracKomutlari. On the key path, success is decided by the observed lock state. Otherwise the
 * returned status string decides, and some command types accept an unverified status. Failed
 * outcomes go through logKomut, which fills the session message and source and posts a telemetry
 * event.
 */
package app.automation

import android.content.Context
import app.rssi.observer.RssiSamples
import app.automation.ProximityRules as CarRepository
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.AracOkuyucu
import app.telemetry.RecognitionUploader
import app.climate.ui.ComposeHelpers

internal class KomutIslemi(
    private val komut: Command2,
    private val akis: AutomationRule?,
    private val kaynak: String,
    private val baglam: Context,
    private val anahtarli: Boolean,
    private val sonuc: SessionState,
) {
    /** Komutu çalıştırır; komut başarılı sayılırsa true döner. */
    suspend fun run(): Boolean {
        val k = komut
        // Hassas bir kaynaktan gelen kilit açma önce koşul denetiminden geçer; engel varsa komut gönderilmez.
        if (k.type == "kilidiAc" && akis != null && kaynak in AppRepository.sensitiveKeys) {
            // checkLock returns null when nothing blocks the unlock. Any non-null text becomes the
            // session label, and the flow stops with mode "r" without sending the command.
            val engel = AppRepository.checkLock(baglam, akis)
            if (engel != null) {
                sonuc.label = engel
                sonuc.mode = "r"
                // The text after the first ':' picks the event hash. "veri" maps to "veriYok", and
                // anything else maps to "kosul", including text that has no ':' at all.
                RecognitionUploader.postEvent("otomasyon.kilitAc", "komut", "uyari", hash = when (engel.substringAfter(':')) {
                        "veri" -> "veriYok"
                        else -> "kosul"
                    }, zarfMesaj = "engel=$engel kaynak=$kaynak")
                return false
            }
        }
        // Kilitlenirken koltuk metrikleri bilgi olarak kaydedilir; komut yolu değişmez.
        if (k.type == "kilitle" && akis != null && CarRepository.hasCommands(akis)) {
            val ozet = AracOkuyucu(baglam)
            val u = RssiSamples.PRIMARY.map { RssiSamples.sample(ozet, it) }
            val y = RssiSamples.SECONDARY.map { RssiSamples.sample(ozet, it) }
            RecognitionUploader.postEvent("otomasyon.koltuk", "komut", "bilgi", hash = "kilitle", zarfMesaj = ComposeHelpers.concat3Strings(RssiSamples.format("k", u), " ", RssiSamples.format("y", y)))
        }
        // The key path applies only when the instance was built with anahtarli and the command is
        // a lock or an unlock. Every other command uses the plain "otomasyon" channel.
        val anahtar = anahtarli && k.type in setOf("kilidiAc", "kilitle")
        val cagri = AracKomutlari.uygula(baglam, k.type, k.value, if (anahtar) "otomasyonAnahtar" else "otomasyon")
        val durum = cagri.durum
        if (anahtar) {
            // Anahtar yolunda sonuç, aracın kilit durumunun beklenen değere geçip geçmediğiyle doğrulanır.
            val beklenen = if (k.type == "kilidiAc") 1 else 2
            val gecti = AracKomutlari.kilit(baglam) == beklenen
            sonuc.mode = if (gecti) "b" else "h"
            if (!gecti) {
                logKomut(
                    sonuc, k, cagri, baglam, kaynak,
                    durum = if (durum == "basarili") "dogrulanamadi" else durum,
                )
            }
            return gecti
        }
        // Mode "b" marks success, "d" an unverified result, and "r" every other status.
        sonuc.mode = when (durum) {
            "basarili" -> "b"
            "dogrulanamadi" -> "d"
            else -> "r"
        }
        // "dogrulanamadi" sonucu yalnız aşağıdaki komutlarda başarı sayılır.
        val donuk = durum == "basarili" ||
            (
                durum == "dogrulanamadi" &&
                    (
                        k.type.startsWith("surus") || k.type in AutomationRule.vehicleFeedbackKeys ||
                            k.type in AracKomutlari.CAM_YUZDE.keys || k.type == "camlariKapat" ||
                            k.type == "camlariHavalandir" || k.type in AppRepository.screenKeys ||
                            k.type == "ekranDondur"
                        )
                )
        // For types outside the list above, an unverified result is a failure and is logged the
        // same way as a rejection or an error.
        if (!donuk) logKomut(sonuc, k, cagri, baglam, kaynak, durum = durum)
        return donuk
    }

    companion object {
        private fun logKomut(
            sonuc: SessionState,
            k: Command2,
            cagri: AracKomutlari.Sonuc,
            baglam: Context,
            kaynak: String,
            durum: String,
        ) {
            // The message keeps only the letters and digits of the type, at most 40, followed by
            // one status letter. For example, a rejected type "cam_ac" gives "komut:camac:r".
            sonuc.message = "komut:${k.type.filter { it.isLetterOrDigit() }.take(40)}:" +
                when (durum) { "reddedildi" -> 'r'; "dogrulanamadi" -> 'd'; else -> 'h' }
            sonuc.source = cagri.mesaj
            // Both runCatching layers keep a telemetry failure from escaping. If reading the drive
            // state fails, dn is null and the gear is shown as "-".
            runCatching {
                val dn = runCatching { AracKomutlari.uzakEkranSurusu(baglam) }.getOrNull()
                // Unverified results are posted as a warning and all others as an error.
                val sev = if (durum == "dogrulanamadi") "uyari" else "hata"
                RecognitionUploader.postEvent("komut.${k.type}", "komut", sev, hash = "otomasyon", zarfMesaj = "durum=$durum kaynak=$kaynak guc=${AppRepository.formatValue(dn?.x)} " +
                        "vites=${dn?.y ?: "-"} hiz=${AppRepository.formatValue(dn?.speed)} " +
                        "donus=${cagri.ayrinti?.take(50) ?: "-"}")
            }
        }
    }
}
