/*
 * Turns the climate on or off with an OEM HVAC packet only while vehicle power reads 0, then
 * confirms the change by reading state back. uygula checks power, park, lock and unit readings,
 * then prepares the MCU through McuUyandirma. It re-checks those conditions because preparation
 * takes time, sends the packet by calling setBuffer reflectively on the access object, and polls
 * for the expected state. A confirmed switch-on hands off to UzakKlimaIzleyici, and any switch-off
 * request first ends that monitor.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.delay

/**
 * Araç gücü kapalıyken OEM HVAC paketiyle klimayı açar veya kapatır, sonucu geri okuyarak doğrular;
 * genel güç komutu göndermez.
 */
object UzakKlimaDenemesi {
    /** The "still valid" check handed to McuUyandirma.hazirla ({ true }), for the Java lambda. */
    @JvmStatic
    fun isAvailable(): Boolean = true

    private fun logUygula(context: Context, mesaj: String) =
        AracKomutlari.gunluk(context, "uzakKlimaOem", null, "yerel", mesaj, "bilgi")

    suspend fun uygula(
        c: Context,
        ac: Boolean,
        ayar: UzakKlimaPaketi.Ayar,
        parkUygun: () -> Boolean,
        guc: () -> Int?,
    ): AracKomutlari.Sonuc {
        // A null power reading also fails this check, so unknown power counts as not off.
        if (guc() != 0) {
            return AracKomutlari.Sonuc(
                "reddedildi",
                "OEM klima denemesi yalnız güç OFF durumunda çalışır.",
            )
        }
        // Switching on needs a fresh park-ready reading and a lock reading of exactly 2; switching
        // off skips both checks.
        if (ac && (!parkUygun() || AracKomutlari.kilit(c) != 2)) {
            return AracKomutlari.Sonuc(
                "reddedildi",
                "OEM klima denemesi için taze güvenli park, enerji ve kilitli sürücü kapısı okunmalı.",
            )
        }

        val oncekiAc = AracKomutlari.klimaAcikMi(c)
        // The monitor is ended before the remaining checks, so an off request clears it even if
        // the request is later rejected or unconfirmed.
        if (!ac) UzakKlimaIzleyici.bitir(c, "kullaniciKapatti")
        if (ac && AracKomutlari.acOku(c, "getTemperatureUnit") != 1) {
            return AracKomutlari.Sonuc(
                "reddedildi",
                "OEM klima denemesi için Celsius birimi doğrulanmalı.",
            )
        }
        // Off with a known-off state succeeds without sending anything; a null initial state
        // rejects both directions.
        if (!ac && oncekiAc == false) {
            return AracKomutlari.Sonuc("basarili", "Klima zaten kapalı; yeni komut gönderilmedi.")
        }
        if (oncekiAc == null) {
            return AracKomutlari.Sonuc(
                "reddedildi",
                "Klima başlangıç durumu okunamadı; deneme gönderilmedi.",
            )
        }

        val erisim = McuUyandirma.erisim(c)
            ?: return AracKomutlari.Sonuc("reddedildi", "OEM hizmeti bulunamadı.")
        val sonuc = ArrayList<String>()
        val hazir = McuUyandirma.hazirla(erisim, sonuc) { true }
        if (!hazir.hazirMi) return AracKomutlari.Sonuc(
            "dogrulanamadi",
            "MCU hazırlığı doğrulanamadı; genel güç açılmadı.",
        )
        // The conditions are read again after MCU preparation because the vehicle may have changed
        // meanwhile; this is the last check before the packet goes out.
        if (guc() != 0) return AracKomutlari.Sonuc(
            "reddedildi",
            "Araç durumu değişti; OEM klima denemesi gönderilmedi.",
        )
        if (ac && (!parkUygun() || AracKomutlari.kilit(c) != 2)) {
            return AracKomutlari.Sonuc(
                "reddedildi",
                "Araç durumu değişti; OEM klima denemesi gönderilmedi.",
            )
        }

        val payload = UzakKlimaPaketi.olustur(ac, ayar = ayar)
        // The reflective result is cast to Number, so a non-Number return throws here; only 0
        // counts as accepted.
        val code = erisim.auto.javaClass.getMethod(
            "setBuffer",
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            ByteArray::class.java,
        ).invoke(erisim.auto, 1034, -1442840572, payload).let { (it as Number).toInt() }
        val eylem = if (ac) "aç ${ayar.sicaklik} °C / ${ayar.sureDk} dk isteği" else "kapat"
        logUygula(
            c,
            "OEM HVAC $eylem; ACönce=$oncekiAc güçÖnce=0 dönüş=$code; genel güç ON gönderilmedi",
        )
        if (code != 0) return AracKomutlari.Sonuc(
            "basarisiz",
            "OEM klima paketi reddedildi; genel güç açılmadı.",
        )
        if (ac) delay(3_500L)
        val baslama = SystemClock.elapsedRealtime()
        // Durum değişimi en fazla 8 saniye boyunca 250 ms aralıklarla geri okunur.
        while (SystemClock.elapsedRealtime() - baslama < 8_000L) {
            // Each pass sleeps first, so the first read comes 250 ms after baslama and about 32
            // reads fit in the 8 s window.
            delay(250L)
            val yeniGuc = guc()
            val yeniAc = AracKomutlari.klimaAcikMi(c)
            val yeniKilit = AracKomutlari.kilit(c)
            // This parses as power not 0, or (switching on and lock not 2), so a power change
            // aborts in either direction.
            if (yeniGuc != 0 || ac && yeniKilit != 2) {
                logUygula(
                    c,
                    "OEM HVAC denemesinde beklenmeyen durum: güç=$yeniGuc klima=$yeniAc " +
                        "sürücüKilidi=$yeniKilit. Genel güç kapatma uygulanmadı.",
                )
                return AracKomutlari.Sonuc(
                    "dogrulanamadi",
                    "Araç gücü veya kilit durumu beklenenden farklı; aracı kontrol edin. " +
                        "Genel güç komutu gönderilmedi.",
                )
            }
            val yeniSicaklik = if (ac) {
                AracKomutlari.acOku(c, "getTemprature", 1)?.toInt()?.let(
                    VeriKurallari::klimaSicakligi,
                )
            } else null
            // For on, the temperature read back must match exactly, e.g. a request of 22 needs
            // yeniSicaklik 22.0; a null read keeps polling.
            if (yeniAc == ac && (!ac || yeniSicaklik == ayar.sicaklik.toDouble())) {
                logUygula(
                    c,
                    "OEM HVAC geri okuma: klima=$oncekiAc→$yeniAc güç=0 sürücüKilidi=$yeniKilit",
                )
                if (ac) UzakKlimaIzleyici.baslat(c, ayar)
                return AracKomutlari.Sonuc(
                    "basarili",
                    if (ac) "Klima açık; araç gücü kapalı. İstek ${ayar.sicaklik} °C / ${ayar.sureDk} dakika."
                    else "OEM klima kapandı; araç gücü OFF kaldı.",
                )
            }
        }
        // Reached when the window ends without a matching read; no off or power command is sent.
        return AracKomutlari.Sonuc(
            "dogrulanamadi",
            "OEM klima isteği gönderildi; durum değişimi doğrulanamadı. Genel güç açılmadı.",
        )
    }
}
