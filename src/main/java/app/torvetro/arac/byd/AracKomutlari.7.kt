package app.torvetro.arac.byd

import app.actions.RuntimeFlags
import app.actions.StatusRecord
import android.content.Context
import android.os.SystemClock
import app.torvetro.arac.gosterge.SettingsState
import kotlinx.coroutines.delay
import util.getCellularStateText
import util.isMobileDataEnabled
import app.input.localize

object AracKomutlari {
    private var okuyucu: AracOkuyucu? = null

    private suspend fun mobilVeriKomutu(context: Context, ac: Boolean, kaynak: String): Sonuc {
        val etkinlik = if (ac) "mobilVeriAc" else "mobilVeriKapat"
        var kurtarmaBekledi = false
        // Son kurtarma 12 sn icinde basladiysa bitmesini bekle.
        while (true) {
            val simdi = SystemClock.elapsedRealtime()
            val baslangic = RuntimeFlags.lastUpdateMs
            // Zero means no recovery has been recorded. The `simdi >= baslangic` check ignores a
            // start time that lies ahead of the clock. The loop polls every 500 ms for as long as
            // the last recovery start is under 12 s old.
            if (baslangic > 0L && simdi >= baslangic && simdi - baslangic < 12_000L) {
                kurtarmaBekledi = true
                delay(500)
            } else {
                break
            }
        }
        val once = isMobileDataEnabled(context)
        if (once == ac) {
            val simdi = SystemClock.elapsedRealtime()
            val mesajKodu = synchronized(RuntimeFlags) {
                // The flags are updated even when the data state already matches. Afterwards
                // `active` always holds the opposite of the requested state.
                RuntimeFlags.active = !ac
                RuntimeFlags.lastCheckMs = simdi
                if (ac) "ak8.mv.zatenAcik" else "ak8.mv.zatenKapali"
            }
            val sonuc = Sonuc("basarili", localize(mesajKodu))
            ayarGunlugu(
                context,
                etkinlik,
                null,
                "once=$once kurtarmaBekledi=$kurtarmaBekledi kaynak=$kaynak",
                sonuc
            )
            return sonuc
        }

        fun basarisiz(mesajKodu: String): Sonuc = Sonuc("basarisiz", localize(mesajKodu))
        if (!SettingsState.state.value.helperAvailable) {
            val sonuc = Sonuc("reddedildi", localize("ak8.mv.yardimciYok"))
            ayarGunlugu(
                context,
                etkinlik,
                null,
                "once=$once yardimci=yok kaynak=$kaynak",
                sonuc
            )
            return sonuc
        }
        // The previous flags are kept so they can be restored if the request is never delivered.
        val eski = synchronized(RuntimeFlags) { StatusRecord(RuntimeFlags.active, RuntimeFlags.lastCheckMs) }
        run {
            val simdi = SystemClock.elapsedRealtime()
            // The flags are written before the request is sent, so they are already in place while
            // the change is pending.
            synchronized(RuntimeFlags) { RuntimeFlags.active = !ac; RuntimeFlags.lastCheckMs = simdi }
        }
        var gonderildi = false
        // The request is tried up to 10 times, each followed by a 300 ms wait, which adds up to
        // about 3 s at worst.
        for (i in 0 until 10) {
            if (SettingsState.setMobileDataRequest(ac)) { gonderildi = true; break }
            delay(300)
        }
        if (!gonderildi) {
            synchronized(RuntimeFlags) {
                RuntimeFlags.active = eski.automationStopped
                RuntimeFlags.lastCheckMs = eski.decisionMs
            }
            val sonuc = basarisiz("ak8.mv.yardimciYok")
            ayarGunlugu(
                context,
                etkinlik,
                null,
                "once=$once gonderilemedi kaynak=$kaynak",
                sonuc
            )
            return sonuc
        }
        // The new state is polled every 500 ms for up to 8 s. If it never matches, the result is
        // "dogrulanamadi" rather than a failure.
        val son = SystemClock.elapsedRealtime() + 8_000L
        var sonra = isMobileDataEnabled(context)
        while (sonra != ac && SystemClock.elapsedRealtime() < son) {
            delay(500)
            sonra = isMobileDataEnabled(context)
        }
        val sonuc = if (sonra == ac)
            Sonuc("basarili", localize(if (ac) "ak8.mv.acildi" else "ak8.mv.kapandi"))
        else
            Sonuc("dogrulanamadi", localize("ak8.mv.degismedi"))
        ayarGunlugu(
            context,
            etkinlik,
            null,
            "once=$once sonra=$sonra kurtarmaBekledi=$kurtarmaBekledi kaynak=$kaynak ${getCellularStateText(context)}",
            sonuc
        )
        return sonuc
    }

    private fun oku(context: Context, kimlik: String): Double? {
        return try {
            // An unknown id makes `!!` throw. That exception, like any other, is caught and turned
            // into null.
            val deger = okuyucu(context).oku(Metrikler.bul(kimlik)!!)
            val sonuc = deger.deger
            if (sonuc != null) {
                val sayi = sonuc.toDouble()
                // Only finite values in the CALISIYOR or HAM state are returned.
                if ((deger.durum == OlcumDurumu.CALISIYOR || deger.durum == OlcumDurumu.HAM)
                    && !sayi.isInfinite() && !sayi.isNaN()
                ) sonuc else null
            } else null
        } catch (throwable: Throwable) {
            null
        }
    }

    @Synchronized
    private fun okuyucu(context: Context): AracOkuyucu {
        // The application context is stored so this object never holds on to a shorter-lived
        // context.
        return okuyucu ?: AracOkuyucu(context.applicationContext).also { okuyucu = it }
    }

    private suspend fun ortamIsikKomutu(context: Context, acik: Boolean): Sonuc {
        val etkinlik = "ortamIsik"
        val tur = if (acik) 1 else 0
        val cihaz = aygitAl(context, "android.hardware.bydauto.setting.BYDAutoSettingDevice")
            ?: return Sonuc("reddedildi", localize("ak.hata"))
        val depo = context.getSharedPreferences("ortamIsik", Context.MODE_PRIVATE)
        var donus: String? = null
        var tamam = true
        val iz = StringBuilder()
        for (bolge in OrtamIsikKurali.BOLGELER) {
            val once = aygitOku(cihaz, "getIALBrightness", bolge)
            val hedef = OrtamIsikKurali.hatirlanacak(once, depo.getInt("kademe$bolge", 0))
            if (hedef != null) depo.edit().putInt("kademe$bolge", hedef).apply()
            val istenen = if (acik) OrtamIsikKurali.acmaKademesi(hedef) else 0
            val r = if (OrtamIsikKurali.yazmaGerekir(acik, once)) aygitCagir(
                cihaz,
                "android.permission.BYDAUTO_SETTING_SET",
                "setIALBrightness",
                bolge,
                istenen,
                0
            ) else "yazilmadi"
            // Ilk reddedilen ya da negatif donen yanit saklanir.
            if (r.startsWith("!") || (r.toIntOrNull() ?: 0) < 0) {
                if (donus == null) donus = r
            }
            // This wait gives the zone time to apply the level before it is read back.
            delay(150)
            val sonra = aygitOku(cihaz, "getIALBrightness", bolge)
            if (!OrtamIsikKurali.dogrulandi(acik, sonra)) tamam = false
            iz.append("b").append(bolge).append(" once=").append(once).append(" hedef=").append(istenen)
                .append(" donus=").append(r.take(30)).append(" sonra=").append(sonra).append("; ")
        }
        val sonuc = v5Sonucu(donus ?: "0", tamam)
        ayarGunlugu(context, etkinlik, tur, iz.toString().trim(), sonuc)
        return sonuc
    }

    // "Grup.AD" bicimindeki adlar BYDAutoFeatureIds'in ic sinifindaki alani gosterir.
    private fun ozellikKimligi(ad: String, yukleyici: ClassLoader? = null): Int {
        val parcalar = ad.split('.')
        // For example, "Grup.AD" reads field AD of BYDAutoFeatureIds$Grup. Any other dot count
        // reads the last segment from the outer class.
        val anaAd = if (parcalar.size == 2) "\$" + parcalar[0] else ""
        val sinifAdi = "android.hardware.bydauto.BYDAutoFeatureIds" + anaAd
        val sinif = if (yukleyici == null) Class.forName(sinifAdi) else Class.forName(sinifAdi, true, yukleyici)
        return sinif.getField(parcalar.last()).getInt(null)
    }

    /**
     * AbsBYDAutoDevice.set'i yansima ile cagirir. Hata ya da bos yanit "!" ile
     * baslayan bir metin olarak doner.
     */
    private fun ozellikYaz(cihaz: Any?, izin: String, tur: Int, ozellikAdi: String, deger: Int): String {
        return try {
            val featureId = Class.forName("android.hardware.bydauto.BYDAutoFeatureIds").getField(ozellikAdi).getInt(null)
            val cls = Class.forName("android.hardware.bydauto.AbsBYDAutoDevice")
            // `set` is looked up on AbsBYDAutoDevice itself, and access is forced in case it is
            // not public.
            val m = cls.getDeclaredMethod("set", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType).apply { isAccessible = true }
            BydBaglami.komutIzniyle(izin) { m.invoke(cihaz, tur, featureId, deger) }?.toString() ?: "!Bo\u015f yan\u0131t"
        } catch (throwable: Throwable) { val kok = AracOkuyucu.kokHata(throwable); "!${kok.javaClass.simpleName}: ${kok.message}" }
    }

}
