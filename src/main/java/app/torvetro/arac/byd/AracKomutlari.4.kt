package app.torvetro.arac.byd

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.view.Display
import app.input.localize
import kotlinx.coroutines.delay

object AracKomutlari {
    /**
     * Stops early when rotation is unsupported or already at the requested orientation; otherwise
     * sends setPadRotation and confirms it by re-reading the display.
     */
    private suspend fun ekranDondurKomutu(context: Context, istenen: Int?): Sonuc {
        val kalite = EkranDonusuKurali.oku(context)
        val once = ekranDondurYon(context)
        if (!EkranDonusuKurali.destekli(kalite)) {
            val sonuc = Sonuc("reddedildi", localize("ed.yok"))
            ayarGunlugu(context, "ekranDondur", istenen, "var=$kalite once=$once", sonuc)
            return sonuc
        }
        if (EkranDonusuKurali.zatenMi(istenen, once)) {
            val sonuc = Sonuc(
                "basarili",
                localize(
                    if (istenen == 2) "ak8.ed.zatenDikey"
                    else "ak8.ed.zatenYatay"
                )
            )
            ayarGunlugu(context, "ekranDondur", istenen, "istenen=$istenen once=$once zaten", sonuc)
            return sonuc
        }
        // When the current orientation can't be read, 1 is used as the starting orientation for
        // choosing the target.
        val hedef = EkranDonusuKurali.hedef(istenen, once ?: 1)
        val cihaz = aygitAl(context, "android.hardware.bydauto.setting.BYDAutoSettingDevice")
            ?: return Sonuc("reddedildi", localize("ak.hata"))
        val donus = aygitCagir(cihaz, "android.permission.BYDAUTO_SETTING_SET", "setPadRotation", hedef)
        var sonra = ekranDondurYon(context)
        var gecen = 0
        // Wait up to 16 x 500 ms for the display to report the new orientation.
        while (gecen < 16 && sonra != hedef && !donus.startsWith("!")) {
            delay(500)
            sonra = ekranDondurYon(context)
            gecen++
        }
        val kod = donus.toIntOrNull()
        val sonuc = when {
            // Replies starting with "!" carry a caught exception; a negative numeric reply also
            // counts as failure.
            donus.startsWith("!") || kod != null && kod < 0 ->
                Sonuc("basarisiz", localize("ed.olmadi", "kod" to donus.removePrefix("!").take(60)))
            sonra == hedef && hedef == 2 ->
                Sonuc(
                    "basarili",
                    localize(
                        "ed.dikey"
                    )
                )
            sonra == hedef ->
                Sonuc("basarili", localize("ed.yatay"))
            else ->
                Sonuc("dogrulanamadi", localize("ed.gonderildi"))
        }
        ayarGunlugu(context, "ekranDondur", hedef, "istenen=$istenen once=$once sonra=$sonra donus=$donus", sonuc)
        return sonuc
    }

    /**
     * Any failure, including a missing DisplayManager caught from the !!, gives null rather than
     * throwing.
     */
    private fun ekranDondurYon(context: Context): Int? = runCatching {
        val metrics = DisplayMetrics()
        context.getSystemService(DisplayManager::class.java)!!
            .getDisplay(Display.DEFAULT_DISPLAY)
            .getRealMetrics(metrics)
        EkranDonusuKurali.mevcut(metrics.widthPixels, metrics.heightPixels)
    }.getOrNull()

    private suspend fun frenHissiKomutu(context: Context, deger: Int): Sonuc {
        val cihaz = aygitAl(context, "android.hardware.bydauto.adas.BYDAutoADASDevice")
            ?: return Sonuc("reddedildi", localize("ak.hata"))
        // The value is inverted: deger 0 sends 2, any other deger sends 0.
        val hedef = if (deger == 0) 2 else 0
        val once = aygitOku(cihaz, "getBrakeFootSenseState")
        val donus = aygitCagir(cihaz, "android.permission.BYDAUTO_ADAS_SET", "setBrakeFootSenseState", hedef)
        delay(600)
        val sonra = aygitOku(cihaz, "getBrakeFootSenseState")
        // Verified only when the state read back differs from the state before the call.
        val sonuc = ayarSonucu(donus, once != null && sonra != null && once != sonra)
        ayarGunlugu(context, "frenHissi", deger, "hedef=$hedef once=$once sonra=$sonra donus=$donus", sonuc)
        return sonuc
    }

    /**
     * Never throws: errors come back as "!" plus the root exception's class and message, and a
     * null reply as "!Boş yanıt".
     */
    private fun gonderKilit(context: Context, deger: Int): String = try {
        val ozellik = Class.forName("android.hardware.bydauto.BYDAutoFeatureIds").getField("SET_CAR_DOOR_LOCK_SET")
            .getInt(null)
        val cihaz = Class.forName("android.hardware.bydauto.setting.BYDAutoSettingDevice")
            .getMethod("getInstance", Context::class.java).invoke(null, BydBaglami(context))
            ?: throw IllegalStateException("Ayar aygıtı açılamadı")
        val set = Class.forName("android.hardware.bydauto.AbsBYDAutoDevice")
            .getDeclaredMethod("set", Int::class.java, Int::class.java, Int::class.java)
        // The declared set method is made callable through reflection even if it is not public.
        set.isAccessible = true
        BydBaglami.komutIzniyle("android.permission.BYDAUTO_SETTING_SET") {
            set.invoke(cihaz, 1023, ozellik, deger)
        }?.toString() ?: "!Boş yanıt"
    } catch (e: Throwable) {
        val kok = AracOkuyucu.kokHata(e)
        "!" + kok.javaClass.simpleName + ": " + kok.message
    }

    private suspend fun gucModuKomutu(context: Context, deger: Int): Sonuc {
        val cihaz = aygitAl(context, "android.hardware.bydauto.energy.BYDAutoEnergyDevice")
            ?: return Sonuc("reddedildi", localize("ak.hata"))
        val once = aygitOku(cihaz, "getEnergyMode")
        // A null first read does not skip the call.
        if (once != null && once == deger) {
            val sonuc = Sonuc("basarili", "")
            ayarGunlugu(context, "gucModu", deger, "hedef=$deger once=$once atlandi=zatenAyni", sonuc)
            return sonuc
        }
        val yontem = aygitCagir(cihaz, "android.permission.BYDAUTO_ENERGY_SET", "setEnergyMode", deger)
        delay(500)
        // Success on the direct setEnergyMode path returns here; the generic set below runs only
        // if the mode still differs after 500 ms.
        aygitOku(cihaz, "getEnergyMode")?.takeIf { it == deger }?.let { ilkSonra ->
            val sonuc = Sonuc("basarili", "")
            ayarGunlugu(
                context, "gucModu", deger,
                "hedef=$deger once=$once sonra=$ilkSonra yol=setEnergyMode donus=$yontem", sonuc
            )
            return sonuc
        }
        // Falls back to the generic AbsBYDAutoDevice.set call with the feature id.
        val donus = try {
            val ozellik = Class.forName("android.hardware.bydauto.BYDAutoFeatureIds")
                .getField("ENERGY_MODE_SET").getInt(null)
            val set = Class.forName("android.hardware.bydauto.AbsBYDAutoDevice")
                .getDeclaredMethod("set", Int::class.java, Int::class.java, Int::class.java)
            set.isAccessible = true
            BydBaglami.komutIzniyle("android.permission.BYDAUTO_ENERGY_SET") {
                set.invoke(cihaz, 1006, ozellik, deger)
            }?.toString() ?: "0"
        } catch (e: Throwable) {
            val kok = AracOkuyucu.kokHata(e)
            "!" + kok.javaClass.simpleName + ": " + kok.message
        }
        delay(900)
        var sonra = aygitOku(cihaz, "getEnergyMode")
        var paket = "-"
        // Only when the mode is still wrong and the power level reads 2.0 is gucModuPaketi tried,
        // followed by one more read.
        if (sonra != deger && oku(context, "bodywork.getPowerLevel") == 2.0) {
            paket = gucModuPaketi(context, deger)
            delay(500)
            sonra = aygitOku(cihaz, "getEnergyMode")
        }
        val sonuc = ayarSonucu(donus, sonra != null && sonra == deger)
        ayarGunlugu(
            context, "gucModu", deger,
            "hedef=$deger once=$once sonra=$sonra yontem=$yontem donus=$donus paket=$paket", sonuc
        )
        return sonuc
    }
}
