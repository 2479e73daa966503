package app.torvetro.arac.byd

import android.content.Context
import app.input.localize
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

object AracKomutlari {
    /**
     * Sürüş modu komutu: plandaki yollar sırayla denenir, ilk başarılı yolda durulur.
     * Plan yoksa komut reddedilir.
     */
    private suspend fun surusModuKomutu(context: Context, tur: String): Sonuc {
        val plan = SurusModuYollari.plan(tur) ?: return Sonuc("reddedildi", "ak.bilinmeyenKomut".localize())
        return try {
            val energy = Class.forName("android.hardware.bydauto.energy.BYDAutoEnergyDevice")
            val device = energy.getMethod("getInstance", Context::class.java).invoke(null, BydBaglami(context))
                ?: return Sonuc("reddedildi", "ak.hata".localize())
            val alan = energy.getField(plan.operasyonAlani).getInt(null)
            // A field value outside 1..4 rejects the command before any set is attempted.
            if (alan !in 1..4) return Sonuc("reddedildi", "ak.hata".localize())
            val setting = aygitAl(context, "android.hardware.bydauto.setting.BYDAutoSettingDevice")
            val once = aygitOku(device, "getOperationMode")
            val dokum = mutableListOf<String>()
            var uygulandi = false
            for (yol in plan.yollar) {
                // Each path runs in its own runCatching, so a path that throws is recorded and the
                // next path is still tried.
                val sonuc = runCatching {
                    when (yol) {
                        // Enerji aygıtında operasyon modu.
                        SurusModuYollari.Yol.Operasyon -> BydBaglami.komutIzniyle("android.permission.BYDAUTO_ENERGY_SET") { energy.getMethod("setOperationMode", Int::class.javaPrimitiveType).invoke(device, alan) }
                        // Ayar aygıtında sürüş ayarı.
                        SurusModuYollari.Yol.SurusAyari -> setting?.let { BydBaglami.komutIzniyle("android.permission.BYDAUTO_SETTING_SET") { it.javaClass.getMethod("setDriveConfig", Int::class.javaPrimitiveType).invoke(it, plan.surusAyari) } }
                        // Gizli üçlü set metodu; ilk bağımsız değişken 1023.
                        is SurusModuYollari.Yol.Ozellik -> setting?.let { hedef ->
                            val set = Class.forName("android.hardware.bydauto.AbsBYDAutoDevice").getDeclaredMethod("set", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType).apply { isAccessible = true }
                            BydBaglami.komutIzniyle("android.permission.BYDAUTO_SETTING_SET") { set.invoke(hedef, 1023, yol.kimlik, plan.ozellikDegeri) }
                        }
                    }
                }
                // A failed path is logged as "!" plus the root cause's class name.
                val deger = sonuc.getOrElse { "!${AracOkuyucu.kokHata(it).javaClass.simpleName}" }
                dokum += "${yol.ad}=$deger"
                // The first path judged successful ends the loop, so later paths are never tried.
                if (SurusModuYollari.basarili(deger)) { uygulandi = true; break }
            }
            delay(600)
            val sonra = aygitOku(device, "getOperationMode")
            if (uygulandi) SurusModuOkumasi.komutSonrasi(tur, sonra)
            // Even a successful path yields "dogrulanamadi". The reading taken afterwards is only
            // logged and passed on, not compared.
            val sonuc = if (uygulandi) Sonuc("dogrulanamadi", "v9.oto.modOnay".localize())
                        else Sonuc("basarisiz", "ak.hata".localize())
            ayarGunlugu(context, tur, null, "once=$once sonra=$sonra ${dokum.joinToString(" ")}", sonuc)
            sonuc
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            gunluk(context, tur, null, "surusModuHata", "hata=${AracOkuyucu.kokHata(e).javaClass.simpleName}", "basarisiz")
            Sonuc("basarisiz", "ak.hata".localize())
        }
    }
}
