package app.torvetro.arac.byd

import android.content.Context
import app.consent.SafeUsageConsent
import app.input.localize
import kotlinx.coroutines.sync.Mutex
import app.telemetry.RecognitionUploader
import transfer.ClipInfo

// Runs vehicle commands under a lock, checks platform and safety rules,
// and reads the remote screen state.
object AracKomutlari {

    /**
     * durum takes the values reddedildi, basarili, dogrulanamadi or iptal.
     */
    data class Sonuc(val durum: String, val mesaj: String, val ayrinti: String? = null)

    /**
     * Allowed gap in percentage points between the requested and the read window position.
     */
    private const val YUZDE_TOLERANS = 3

    private val UYGULANABILIR = setOf(
        "klimaKapat", "klimaSogutma", "klimaIsitma",
        "klimaHizAzalt", "klimaHizArtir", "klimaGirisKaynaklariAc",
        "sicakOn", "sicakOff", "camPenceresiAc",
        "penceraHavalandir", "pencereDurdur",
        "climateAra3", "climateAra2", "climateAra1", "climateAra0", "avmAc", "avmKapat",
        "ayakHavalandirma", "ayakIsitma", "camlariKapat", "camlariHavalandir",
        "camlariNemAl", "camlariDurdur",
        "wiper1", "wiper2", "wiper3", "wiperSureli", "wiperOtomatik",
        "wiperYikamaSol", "wiperYikamaSag"
    ) + BagajKontrolu.VIZE_FREN_TURLERI + TavanKomutlari.TURLER + CamKontrolu.YUZDE_TURLERI.keys

    private val CAM_YUZDE = CamKontrolu.YUZDE_TURLERI

    /** Komutların aynı anda çalışmasını önleyen kilit. */
    private val komutKilidi = Mutex()

    /**
     * Checks run in this order: consent, the two lock guards, platform, command name and value,
     * window moves, roof value 4, and finally the command lock.
     */
    internal suspend fun uygulaDogrudan(
        context: Context, tur: String, deger: Int?, kaynak: String? = null
    ): Sonuc {
        // Stop commands skip the consent check so a running action can always be halted.
        if (tur !in setOf("klimaKapat", "camlariDurdur", "bagajDurdur", "otomasyonDurdur")
            && !SafeUsageConsent.isAccepted(context)
        ) {
            val red = Sonuc("reddedildi", "Güvenli kullanım koşullarını kurulum ekranından kabul edin.")
            gunluk(context, tur, deger, kaynak, red.mesaj, red.durum)
            return red
        }
        val uygulama = context.applicationContext
        kilitKlimaEngeli(uygulama, tur, deger, kaynak)?.let { return it }
        dl5KapaliKilitReddi(uygulama, tur, deger, kaynak)?.let { return it }
        // DiLink 5'te yardımcı komutlar dışındaki komutlar ayrı yoldan çalışır.
        if (YetenekDeposu.guncel.platform == Platform.DILINK5 &&
            !(Dilink5Yukleyici.yardimciKomutuMu && tur in Dilink5Yukleyici.YARDIMCI_KOMUTLARI)
        ) {
            return dilink5(uygulama, tur, deger, kaynak)
        }
        if (YetenekDeposu.guncel.platform != Platform.DILINK3 &&
            !(Dilink5Yukleyici.yardimciKomutuMu && tur in Dilink5Yukleyici.YARDIMCI_KOMUTLARI)
        ) {
            // Reached when the platform is not DiLink 3 and the command is not a helper command.
            val sonuc = Sonuc("reddedildi", localize("ak.platformYok"))
            gunluk(uygulama, tur, deger, kaynak, "engellendi", sonuc.durum)
            return sonuc
        }
        if (tur !in UYGULANABILIR || !KomutDegerleri.gecerli(tur, deger)) {
            val sonuc = Sonuc(
                "reddedildi",
                localize(if (tur !in UYGULANABILIR) "ak.bilinmeyenKomut" else "ak.gecersizDeger")
            )
            gunluk(uygulama, tur, deger, kaynak, "engellendi", sonuc.durum)
            return sonuc
        }

        // Window commands return here, before kilitAl, so they never hold komutKilidi.
        if (tur == "camlariDurdur" || tur in CAM_YUZDE) {
            val sonuc = if (tur == "camlariDurdur") {
                CamKontrolu.durdur(uygulama)
                // A stop command cannot be confirmed, so it always reports dogrulanamadi.
                Sonuc("dogrulanamadi", localize("cam.durdurGonderildi"))
            } else {
                val cam = CAM_YUZDE.getValue(tur)
                val job = CamKontrolu.baslat(uygulama, cam, deger!!)
                if (job == null) Sonuc("reddedildi", localize("dl5.uyari"))
                else try {
                    job.join()
                    val okunan = CamKontrolu.yuzde(uygulama, cam)
                    // For example, a target of 50 with a reading of 47 to 53 succeeds. A cancelled
                    // job or a missing reading does not.
                    val durum = if (!job.isCancelled && okunan != null &&
                        kotlin.math.abs(okunan - deger) <= YUZDE_TOLERANS
                    ) "basarili" else "dogrulanamadi"
                    Sonuc(durum, CamHareketIzleyici.sonuc(cam.ad, deger, okunan))
                } catch (e: kotlinx.coroutines.CancellationException) {
                    // İptalde cam hareketini durdur.
                    CamKontrolu.durdur(uygulama, cam)
                    // Rethrown so the caller still sees the cancellation.
                    throw e
                }
            }
            gunluk(uygulama, tur, deger, kaynak, sonuc.mesaj, sonuc.durum)
            return sonuc
        }

        // Tavanda deger=4 ayrı akışla işlenir.
        if (tur in TavanKomutlari.TURLER && deger != null && deger == 4)
            // Value 4 runs outside komutKilidi.
            return tavanKomutu(uygulama, tur, deger, kaynak)

        // When busy, nothing is logged. Only automation sends an event, with a 60000 ms repeat
        // interval.
        if (!kilitAl(kaynak, tur)) {
            val sonuc = Sonuc("reddedildi", localize("cb.mesgul"))
            if (kaynak == "otomasyon") RecognitionUploader.sendEvent(
                "komut." + tur,
                "komut",
                "bilgi",
                durum = "mesgul",
                tekrarAraligiMs = 60000L
            )
            return sonuc
        }
        try {
            return calistir(uygulama, tur, deger, kaynak)
        } catch (e: kotlinx.coroutines.CancellationException) {
            // On cancellation, moving windows and the trunk are stopped before rethrowing.
            if (tur == "camlariKapat" || tur == "camlariHavalandir")
                CamKontrolu.durdur(uygulama)
            if (tur == "bagajAc" || tur == "bagajKapat")
                BagajKontrolu.durdur(uygulama)
            gunluk(uygulama, tur, deger, kaynak, "iptal", "iptal")
            throw e
        } finally { komutKilidi.unlock() }
    }

    /** Uzak ekran için vites modu, hız ve güç seviyesini okur. */
    internal fun uzakEkranSurusu(context: Context): ClipInfo = ClipInfo(
        oku(context, "gearbox.getGearboxAutoModeType")?.toInt(),
        BagajKontrolu.hiz(context),
        oku(context, "bodywork.getPowerLevel")
    )
}
