package app.torvetro.arac.byd

import android.content.Context
import app.input.localize
import app.torvetro.arac.gosterge.GaugeAssistController
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import java.lang.reflect.Method

object AracKomutlari {

    /** Araç komutlarının aynı anda çalışmasını önleyen kilit. */
    internal val komutKilidi = Mutex()

    /**
     * Basma paketini setBuffer ile gönderir, 100 ms sonra bırakma paketini gönderir.
     * İki dönüş "/" ile birleştirilir; hata durumları "!" ile başlar.
     */
    private suspend fun gucModuPaketi(context: Context, deger: Int): String {
        val paket = SurusModuYollari.basmaPaketi(deger) ?: return "!deger"
        val erisim = McuUyandirma.erisim(context) ?: return "!erisimYok"
        val setBuffer = runCatching {
            erisim.auto.javaClass.getMethod(
                "setBuffer", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ByteArray::class.java,
            )
        }.getOrElse { return "!setBufferYok" }

        val basti = gucModuPaketiGonder(setBuffer, erisim, paket)
        delay(100)
        // The release packet is sent even when the press send returned an error, so the result
        // looks like "0/0" or "!Hata/0".
        return "$basti/${gucModuPaketiGonder(setBuffer, erisim, SurusModuYollari.birakmaPaketi())}"
    }

    private fun gucModuPaketiGonder(
        setBuffer: Method,
        erisim: McuUyandirma.Erisim,
        paket: ByteArray,
    ): String = runCatching {
        (setBuffer.invoke(erisim.auto, 1048, -1442840546, paket) as Number).toInt().toString()
    }.getOrElse { "!${AracOkuyucu.kokHata(it).javaClass.simpleName}" }

    /**
     * Yardımcı üzerinden hesap pozisyonu komutunu gönderir; başarılı gönderimden sonra
     * koltuk konum bilgisini okuyarak sonucu doğrular.
     */
    private suspend fun hesapPozisyonuKomutu(context: Context, indeks: Int): Sonuc {
        val vites = oku(context, "gearbox.getGearboxAutoModeType")?.toInt()
        val hiz = BagajKontrolu.hiz(context)
        KoltukHafizasiKurali.engel(vites, hiz)?.let { engel ->
            val sonuc = Sonuc("reddedildi", localize(engel))
            ayarGunlugu(context, "hesapPozisyonu", indeks,
                "indeks=$indeks vites=$vites hiz=$hiz engel=$engel", sonuc)
            return sonuc
        }

        // indeks must be a valid position in AD_ANAHTARLARI; otherwise this throws before any
        // command is sent.
        val ad = localize(HesapPozisyonuKurali.AD_ANAHTARLARI[indeks])
        val bas = GaugeAssistController.instance.queryPowerCalc(indeks) ?: run {
            val sonuc = Sonuc("reddedildi", localize("hp.yardimciYok"))
            ayarGunlugu(context, "hesapPozisyonu", indeks, "indeks=$indeks yardimciYok", sonuc)
            return sonuc
        }

        var bilgi: Int? = null
        val sonuc = when (val durum = bas.optString("sonuc")) {
            "tamam" -> {
                // Int.MIN_VALUE is the default so that a missing "kod" is never read as the
                // success code 0.
                val kod = bas.optInt("kod", Int.MIN_VALUE)
                if (kod == 0) {
                    // Koltuk konum bilgisi 6 olana dek en çok 20 kez, her okumadan önce 1 sn beklenerek okunur.
                    val bodywork = aygitAl(context.applicationContext,
                        "android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice")
                    for (deneme in 1..20) {
                        delay(1_000)
                        // If the bodywork device cannot be obtained, bilgi stays null, the loop
                        // still waits the full 20 s, and the result is "dogrulanamadi".
                        bilgi = bodywork?.let { ozellikOku(it, "BODY_SEAT_POSITION_SET_INFO") }
                        if (bilgi == 6) break
                    }
                    if (bilgi == 6) Sonuc("basarili", localize("hp.gitti", Pair("ad", ad)))
                    else Sonuc("dogrulanamadi", localize("hp.gonderildi", Pair("ad", ad)))
                } else {
                    // This relies on ret returning a pair for every non-zero kod; a null here
                    // throws instead of producing a Sonuc.
                    val ret = HesapPozisyonuKurali.ret(kod)!!
                    Sonuc(ret.second, localize(ret.first, Pair("kod", kod)))
                }
            }
            else -> Sonuc("basarisiz", localize("hp.gonderilemedi", Pair("kod", durum.take(40))))
        }

        val kisa = bas.optString("metin").take(40)
        ayarGunlugu(context, "hesapPozisyonu", indeks,
            "indeks=$indeks sonuc=${bas.optString("sonuc")} kod=${bas.optInt("kod", Int.MIN_VALUE)} " +
                "bilgi=$bilgi vites=$vites hiz=$hiz metin=$kisa",
            sonuc)
        return sonuc
    }

    /** HUD ayarını yazar, 600 ms sonra geri okuyarak doğrular. */
    private suspend fun hudKomutu(context: Context, deger: Int): Sonuc {
        val plan = V5Komutlari.hudPlani(deger) ?: return Sonuc(
            "reddedildi", localize("ak.gecersizDeger"))
        val settings = aygitAl(context, "android.hardware.bydauto.setting.BYDAutoSettingDevice") ?: return Sonuc(
            "reddedildi", localize("ak.hata"))
        // Araçta HUD yoksa yazma denenmez.
        val yapilandirma = plan.yapilandirmaOzelligi?.let { ozellikOku(settings, it) }
        if (!V5Komutlari.hudVarMi(yapilandirma)) {
            return Sonuc("reddedildi", localize("ak5.hudYok")).also { sonuc ->
                ayarGunlugu(context, "hud", deger, "yapilandirma=$yapilandirma", sonuc)
            }
        }
        // The value before the write is read only for the log line.
        val once = ozellikOku(settings, plan.geriOkumaOzelligi)
        val donus = ozellikYaz(settings, plan.izin, plan.ozellikTuru, plan.yazOzellik, plan.deger)
        delay(600)
        val sonra = ozellikOku(settings, plan.geriOkumaOzelligi)
        // Success requires the read-back value to match the target after the 600 ms wait, not just
        // the write's return value.
        val sonuc = v5Sonucu(donus, sonra == plan.deger)
        ayarGunlugu(context, "hud", deger,
            "yapilandirma=$yapilandirma hedef=${plan.deger} once=$once sonra=$sonra donus=$donus", sonuc)
        return sonuc
    }

    /**
     * Komut kilidini hemen almayı dener; alamazsa kaynak ve türe göre belirlenen süre
     * kadar bekler. Süre sıfır ya da negatifse beklemeden vazgeçer.
     */
    private suspend fun kilitAl(kaynak: String, tur: String? = null): Boolean {
        if (komutKilidi.tryLock()) return true
        val bekleme = kilitBeklemeMs(kaynak, tur)
        if (bekleme <= 0L) return false
        // lock() returns Unit, so a non-null result means the lock was acquired; on timeout the
        // caller does not hold it.
        return withTimeoutOrNull(bekleme) { komutKilidi.lock() } != null
    }
}
