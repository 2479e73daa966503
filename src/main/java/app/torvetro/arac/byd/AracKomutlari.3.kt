package app.torvetro.arac.byd

import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import app.input.localize
import app.telemetry.RecognitionUploader
import java.util.concurrent.CancellationException

/**
 * Araç komutlarının yürütüldüğü yer. Korumalar merkezi tutulur:
 *  - eşzamanlı komutlar için ortak kilit
 *  - parametre doğrulaması
 *  - araç kapalıyken merkezi kilit komutlarını reddetme
 *  - durumu yazıp okuyarak doğrulama
 */
object AracKomutlari {

    /** Komutların eşzamanlı yürümesini önleyen kilit. */
    private val komutKilidi = Mutex()

    /** Tüm camları birlikte süren toplu cam komutları. */
    private val TOPLU_CAM: Set<String> = setOf("camlariAç", "camlariKapat")

    /** Tek tek cam yüzdesi: tur → cam. */
    private val CAM_YUZDE: Map<String, CamKontrolu.Cam> = mapOf(
        "solOnCamYuzde"   to CamKontrolu.Cam.SOL_ON,
        "sagOnCamYuzde"   to CamKontrolu.Cam.SAG_ON,
        "solArkaCamYuzde" to CamKontrolu.Cam.SOL_ARKA,
        "sagArkaCamYuzde" to CamKontrolu.Cam.SAG_ARKA,
    )

    /** Merkezi kilit komutları. */
    private val MERKEZI_KILIT = setOf("merkeziKilitKademe", "merkeziKilitKapat", "otoRlKapat", "dokunmatikKilitEt")

    // ─── DiLink 5 komut yolu ───
    private suspend fun dilink5(
        context: Context, tur: String, deger: Int?, kaynak: String,
    ): Sonuc {
        // Unsupported or invalid requests are rejected before any lock is touched.
        if (!Dilink5Komutlari.destekliMi(tur, deger) || !KomutDegerleri.gecerli(tur, deger)) {
            val s = Sonuc("reddedildi", localize("ak.platformYok"))
            gunluk(context, tur, deger, kaynak, "engellendi", s.durum); return s
        }

        // Cam durdurma ve tekil cam yüzdesi kilide girmeden doğrudan gövde komutuna gider.
        val s = if (tur == "camlariDurdur" || tur in CAM_YUZDE)
            Dilink5Komutlari.govdeKomutu(context, tur, deger)
        else {
            // Toplu cam komutu kilit doluysa camKes işaretlenir ve kilit en çok 3 sn beklenir;
            // diğer komutlar kilidi kilitAl ile alır.
            val tamamla = TOPLU_CAM.contains(tur) && !komutKilidi.tryLock()
            if (tamamla) Dilink5Komutlari.camKes = true
            val alindi = if (tamamla) withTimeoutOrNull(3000L) { komutKilidi.lock(); true } != null
                else TOPLU_CAM.contains(tur) || kilitAl(kaynak, tur)
            // On timeout or refusal the lock is not held, so this path stays outside the try and
            // never unlocks.
            if (!alindi) {
                Sonuc("reddedildi", localize("cb.mesgul"))
            } else try {
                val sonuc = when {
                    // GOVDE is checked before the climate branches, so a type listed in both goes
                    // to govdeKomutu.
                    tur in Dilink5Komutlari.GOVDE -> Dilink5Komutlari.govdeKomutu(context, tur, deger)
                    (tur == "klimaSicaklik" || tur == "klimaYolcuSicaklik") && acOku(context,
                        "getTemprature", if (tur == "klimaYolcuSicaklik") 2 else 1) == null ->
                        Dilink5Komutlari.klimaSicaklik(context, tur, deger!!)
                    tur in Dilink5Komutlari.KLIMA -> {
                        val komutSonuc = calistir(context, tur, deger, kaynak = kaynak)
                        // runCatching keeps a telemetry failure from replacing the command result.
                        runCatching {
                            RecognitionUploader.sendEvent(
                                type = "komut.$tur",
                                category = "komut",
                                severity = if (komutSonuc.durum == "basarili") "bilgi" else "uyari",
                                action = komutSonuc.durum,
                                detail = "yol=dl5u deger=${deger ?: "-"} kaynak=$kaynak",
                            )
                        }
                        komutSonuc
                    }
                    else -> calistir(context, tur, deger, kaynak = kaynak)
                }
                sonuc
            } catch (e: CancellationException) {
                // İptal edilen komut günlüğe iptal olarak yazılır.
                gunluk(context, tur, deger, kaynak, "iptal", "iptal")
                // Rethrowing keeps coroutine cancellation propagating, and finally still releases
                // the lock.
                throw e
            } finally {
                // Kilit her durumda bırakılır.
                komutKilidi.unlock()
            }
        }
        return s
    }

    // ─── Alt komutlar ───

    /** Direksiyon hissi: setSteerAssis yazılır, beklendikten sonra okunarak doğrulanır. */
    private suspend fun direksiyonHissiKomutu(context: Context, deger: Int): Sonuc {
        val dev = aygitAl(context, "android.hardware.bydauto.setting.BYDAutoSettingDevice")
            ?: return Sonuc("reddedildi", localize("ak.hata"))
        // 0 maps to 1, and any other value maps to 2.
        val hedef = if (deger == 0) 1 else 2
        val once = aygitOku(dev, "getSteerAssis")
        val ham = aygitCagir(dev, "android.permission.BYDAUTO_SETTING_SET", "setSteerAssis", hedef)
        // Doğrulama okumasından önce ayarın uygulanması beklenir.
        delay(600L)
        val sonra = aygitOku(dev, "getSteerAssis")
        // Success requires the value read back after the delay to equal hedef, whatever set
        // returned.
        val s = ayarSonucu(ham, sonra == hedef)
        ayarGunlugu(context, "direksiyonHissi", deger,
            ayrinti = "hedef=$hedef once=$once sonra=$sonra donus=$ham", s)
        return s
    }

    /**
     * DiLink 5'te araç kapalıyken (güç seviyesi 0) merkezi kilit komutunu reddeder.
     * Null dönerse normal akış sürer.
     */
    private fun dl5KapaliKilitReddi(context: Context, tur: String, deger: Int?, kaynak: String): Sonuc? {
        if (tur in MERKEZI_KILIT && YetenekDeposu.guncel.platform == Platform.DILINK5) {
            val guc = oku(context, "bodywork.getPowerLevel")
            // A failed read (null) does not block the command.
            if (guc != null && guc.toInt() == 0) {
                RecognitionUploader.sendEvent(
                    type = "komut.$tur",
                    category = "komut",
                    severity = "bilgi",
                    action = "aracKapali",
                    detail = "yol=dl5",
                    throttleMs = 60000L,
                )
                val s = Sonuc("reddedildi", localize("ak.aracKapaliKilit"))
                gunluk(context, tur, deger, kaynak, "engellendi", s.durum)
                return s
            }
        }
        return null
    }
}
