package app.torvetro.arac.byd

import android.content.Context
import android.net.wifi.WifiManager
import android.os.SystemClock
import app.torvetro.arac.gosterge.GaugeAssistController
import app.input.localize
import kotlinx.coroutines.delay

object AracKomutlari {

    // Yazar, ardından geri okuyarak değeri 3 sn'ye kadar 300 ms aralıklarla doğrular.
    private suspend fun v5Komutu(context: Context, tur: String, deger: Int?): Sonuc {
        if (!V5Komutlari.gecerli(tur, deger)) return Sonuc("reddedildi", localize("ak.gecersizDeger"))
        if (V5Komutlari.surusKorumasiGerekir(tur, deger)) {
            val vites = oku(context, "gearbox.getGearboxAutoModeType")?.toInt()
            V5Komutlari.surusEngeli(tur, vites, BagajKontrolu.hiz(context), deger)?.let { return Sonuc("reddedildi", localize(it)) }
        }
        if (tur == "hud") {
            return hudKomutu(context, deger!!)
        }
        if (tur == "ortamIsik") {
            return ortamIsikKomutu(context, deger == 1)
        }
        val plani = V5Komutlari.yontemPlani(tur, deger)
            ?: return Sonuc("reddedildi", localize("ak.gecersizDeger"))
        val cihaz = aygitAl(context, plani.sinif) ?: return Sonuc("reddedildi", localize("ak.hata"))
        val once = aygitOku(cihaz, plani.oku, *plani.okuArg.toIntArray())
        val donus = aygitCagir(cihaz, plani.izin, plani.yaz, *plani.yazArg.toIntArray())
        delay(600)
        var sonra = aygitOku(cihaz, plani.oku, *plani.okuArg.toIntArray())
        var gecenMs = 600L
        // Polls every 300 ms after the first 600 ms wait, with readbacks at 600, 900, …, 3000 ms
        // (nine at most). It stops early when the readback matches or when the write did not
        // return integer 0. The write itself is never repeated.
        while (!V5Komutlari.geriOkumaUyuyor(plani, sonra) && donus.toIntOrNull() == 0 && gecenMs < 3_000) {
            delay(300)
            gecenMs += 300
            sonra = aygitOku(cihaz, plani.oku, *plani.okuArg.toIntArray())
        }
        // Only logged; it does not affect the result.
        val fiziksel = plani.fizikselOku?.let { aygitOku(cihaz, it) }
        val sonuc = v5Sonucu(donus, V5Komutlari.geriOkumaUyuyor(plani, sonra))
        ayarGunlugu(context, tur, deger, "yaz=" + plani.yaz + plani.yazArg + " once=" + once + " sonra=" + sonra + " fiziksel=" + fiziksel + " donus=" + donus + " ms=" + gecenMs, sonuc)
        return sonuc
    }

    fun v5Sonucu(donus: String, dogrulandi: Boolean): Sonuc {
        val sonuc = ayarSonucu(donus, dogrulandi)
        // Only success and unverified states get V5-specific messages. Rejections and failures
        // pass through unchanged.
        return when (sonuc.durum) {
            "basarili" -> Sonuc("basarili", localize("ak.dogrulandi"))
            "dogrulanamadi" -> Sonuc("dogrulanamadi", localize("ak5.dogrulanamadi"))
            else -> sonuc
        }
    }

    private suspend fun wifiKomutu(context: Context, ac: Boolean, kaynak: String): Sonuc {
        val tur = if (ac) "wifiAc" else "wifiKapat"
        val manager = context.applicationContext.getSystemService(WifiManager::class.java)
        // Null means no manager or a read that threw. Null never equals ac, so it counts as not
        // yet in the target state.
        fun acik(): Boolean? = manager?.let { runCatching { it.isWifiEnabled }.getOrNull() }

        val once = acik()
        if (once == ac) {
            val sonuc = Sonuc("basarili", localize(if (ac) "ak8.wf.zatenAcik" else "ak8.wf.zatenKapali"))
            ayarGunlugu(context, tur, null, "once=" + once + " kaynak=" + kaynak, sonuc)
            return sonuc
        }
        if (!GaugeAssistController.yardimciServis.durum.value.bagli) {
            val sonuc = Sonuc("reddedildi", localize("ak8.wf.yardimciYok"))
            ayarGunlugu(context, tur, null, "once=" + once + " yardimci=yok kaynak=" + kaynak, sonuc)
            return sonuc
        }
        // Yardımcıya komutu en fazla 10 kez, 300 ms arayla göndermeyi dener.
        var gonderildi = false
        // Ten tries with a 300 ms delay, including after the last failure, means about 3 s before
        // giving up.
        for (deneme in 0 until 10) {
            if (GaugeAssistController.baglanti.value.bagli) {
                if (GaugeAssistController.komutKanali.gonder("durum", if (ac) "wifiAc" else "wifiKapat")) {
                    gonderildi = true
                    break
                }
            }
            delay(300)
        }
        if (!gonderildi) {
            val sonuc = Sonuc("basarisiz", localize("ak8.wf.yardimciYok"))
            ayarGunlugu(context, tur, null, "once=" + once + " gonderilemedi kaynak=" + kaynak, sonuc)
            return sonuc
        }
        // Uses elapsedRealtime so the 8 s deadline is unaffected by wall-clock changes.
        val sonSure = SystemClock.elapsedRealtime() + 8_000
        var sonra = acik()
        while (sonra != ac && SystemClock.elapsedRealtime() < sonSure) {
            delay(500)
            sonra = acik()
        }
        val sonuc = if (sonra == ac) {
            Sonuc("basarili", localize(if (ac) "ak8.wf.acildi" else "ak8.wf.kapandi"))
        } else {
            Sonuc("dogrulanamadi", localize("ak8.wf.degismedi"))
        }
        ayarGunlugu(context, tur, null, "once=" + once + " sonra=" + sonra + " kaynak=" + kaynak, sonuc)
        return sonuc
    }

    private suspend fun yayaSesiKomutu(context: Context, tur: String, kaynak: String): Sonuc {
        val hedef = YayaSesiKurali.hedef(tur)
        val guc = oku(context, "bodywork.getPowerLevel")
        val cihaz = aygitAl(context, "android.hardware.bydauto.engine.BYDAutoEngineDevice")
        val once = cihaz?.let { aygitOku(it, "getEngineVoiceSimulatorState") }
        val ozellik = cihaz?.let {
            runCatching {
                // Looked up reflectively. A missing method or failed call yields null, and the
                // value is only logged.
                it.javaClass.getMethod("hasFeature", String::class.java).invoke(it, "EngineVoiceSimulator")
            }.getOrNull()
        }
        val ayrinti = "guc=" + guc + " ozellik=" + ozellik + " once=" + once + " kaynak=" + kaynak
        // Power level is checked before device support, so a powered-off car reports that reason
        // even when the device is also missing.
        val engel = when {
            !YayaSesiKurali.gucUygun(guc) -> localize("ak8.ys.aracKapali")
            cihaz == null || !YayaSesiKurali.destekli(once) -> localize("ak8.ys.desteklenmiyor")
            else -> null
        }
        if (engel != null) {
            val sonuc = Sonuc("reddedildi", engel)
            ayarGunlugu(context, tur, null, ayrinti, sonuc)
            return sonuc
        }
        if (once != null && once == hedef) {
            val sonuc = Sonuc("basarili", localize(if (hedef == 1) "ak8.ys.zatenAcik" else "ak8.ys.zatenKapali"))
            ayarGunlugu(context, tur, null, ayrinti, sonuc)
            return sonuc
        }
        // Cannot be null here, because a null device was already rejected through engel.
        val aygit = cihaz!!
        val donus = aygitCagir(aygit, "android.permission.BYDAUTO_ENGINE_SET", "setEngineVoiceSimulatorState", hedef)
        val sonuc = sonucBekle(context, donus) { aygitOku(aygit, "getEngineVoiceSimulatorState") == hedef }
        // Reads again for the log, so this value can differ from the one sonucBekle judged.
        ayarGunlugu(context, tur, null, ayrinti + " donus=" + donus + " sonra=" + aygitOku(aygit, "getEngineVoiceSimulatorState"), sonuc)
        return sonuc
    }
}
