/*
 * Connects to the local ADB and returns a localization key describing the outcome. On a Dilink5
 * unit with autoStart, it first tries one connection and returns early if it succeeds. Otherwise
 * it enables ADB settings. Without autoStart, it may write a secure setting and retry once before
 * forcing those settings on. A final connection maps its result to a code that goes to
 * DisplayOverrideGuard, and to the returned message.
 */
package app.torvetro.arac.gosterge

import android.content.Context
import app.torvetro.arac.byd.Dilink5Yukleyici
import app.torvetro.arac.guncelleme.adb.AdbIstemci
import app.torvetro.arac.guncelleme.adb.YerelAdb
import app.telemetry.RecognitionUploader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import yardimci.AdbAsama
import yardimci.AdbAyarlari
import yardimci.AdbDurumu
import app.support.DiagnosticLog

internal suspend fun startupCoroutine(autoStart: Boolean, context: Context, forceRestart: Boolean): String = coroutineScope {
    val dilink5 = Dilink5Yukleyici.dilink5Mi
    try {
        if (dilink5 && autoStart) {
            AdbDurumu.bildir(AdbAsama.MEVCUT)
            // The early path reports success to DisplayOverrideGuard and installs it, and the
            // block yields whether the connection worked.
            val basarili = YerelAdb.istemci(context, false, 2500, 60000).use { adb ->
                if (adb.baglan() == AdbIstemci.Sonuc.Basarili) {
                    DisplayOverrideGuard.sonucBildir(context, adb, "hazir", true, true)
                    DisplayOverrideGuard.kur(context, adb, true)
                    true
                } else {
                    false
                }
            }
            // Success here skips the second connection below.
            if (basarili) return@coroutineScope "gs.baslatiliyor"
            // A failed first attempt enables ADB settings, forcing a restart only when
            // forceRestart is set, and then falls through to the main attempt.
            AdbAyarlari.etkinlestir(context, forceRestart)
        } else if (dilink5) {
            // ADB'ye bağlanılamazsa güvenli ayar yazılır ve 3 sn sonra yeniden denenir.
            var adbYok = YerelAdb.istemci(context, false, 2500).use { it.baglan() is AdbIstemci.Sonuc.Hata }
            if (adbYok) {
                val yazilan = AdbAyarlari.guvenliAyarYaz(context)
                // The event is logged and the wait and retry happen only when guvenliAyarYaz
                // reported something written.
                if (!yazilan.isNullOrEmpty()) {
                    RecognitionUploader.postEvent("yardimci.adbHazirlik", "yardimci", "bilgi", hash = "guvenliAyar", zarfMesaj = "d=5 yazilan=$yazilan", pin = 30000L)
                    delay(3000L)
                    adbYok = YerelAdb.istemci(context, false, 2500).use { it.baglan() is AdbIstemci.Sonuc.Hata }
                }
            }
            // Still unreachable after the retry, so enabling is forced.
            if (adbYok) AdbAyarlari.etkinlestir(context, zorla = true)
        }
        if (dilink5 && autoStart) AdbDurumu.bildir(AdbAsama.BAGLAN)
        var mesaj = "gs.baslatiliyor"
        // With autoStart the first numeric argument is 60000 instead of 2500.
        YerelAdb.istemci(context, autoStart, if (autoStart) 60000 else 2500, 60000).use { adb ->
            val sonuc = adb.baglan()
            // A cancelled caller stops here instead of reporting a stale result.
            ensureActive()
            val kod = when (sonuc) {
                AdbIstemci.Sonuc.Basarili -> "hazir"
                is AdbIstemci.Sonuc.OnayBekleniyor -> if (sonuc.zamanAsimi) "onaySure" else "onayGerekli"
                is AdbIstemci.Sonuc.Hata -> sonuc.kod
            }
            DisplayOverrideGuard.sonucBildir(context, adb, kod, dilink5, autoStart)
            // Only a successful connection installs the guard; the other results just pick a
            // message, with Dilink5 getting its own keys.
            when (sonuc) {
                AdbIstemci.Sonuc.Basarili -> DisplayOverrideGuard.kur(context, adb, dilink5 && autoStart)
                is AdbIstemci.Sonuc.OnayBekleniyor -> mesaj = if (dilink5) "gs.sl7Onay" else "gs.onayGerekiyor"
                is AdbIstemci.Sonuc.Hata -> mesaj = if (dilink5) "gs.sl7Baglanti" else "gs.adbYok"
            }
        }
        mesaj
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        DiagnosticLog.olayEkle("gostergeBaslatma", e.javaClass.simpleName)
        "gs.adbYok"
    } finally {
        // The ADB phase set earlier is cleared on every exit from the autoStart Dilink5 path,
        // including errors and the early return.
        if (dilink5 && autoStart) AdbDurumu.asama.value = null
    }
}
