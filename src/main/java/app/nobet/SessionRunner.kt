package app.nobet

import android.content.Context
import android.os.SystemClock
import app.lazy.loadScreenWarning
import app.recording.MathUtils
import app.recording.TelemetryLogger
import app.support.DiagnosticLog
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.gosterge.StageReport as SensorReading
import java.util.UUID
import org.json.JSONObject
import W3.k_2

class SessionRunner(
    private val context: Context,
    private val sessionId: Long
) : Function0<Unit> {
    /**
     * Runs one screen session end to end; every exit, including thrown errors, ends in finish(),
     * and cleanup runs only once the screen was shown.
     */
    override operator fun invoke() {
        val token = UUID.randomUUID().toString().replace("-", "")
        var status: SensorReading? = null
        // Set once the helper has opened the screen; from then on the session ends with a closing report
        var gosterildi = false
        try {
            // do { } while (false) acts as a labeled block: each break@govde skips the remaining
            // steps and falls through to cleanup and finish.
            govde@ do {
                val blockReason = NobetEkranKontrol.checkBlockReason(context)
                if (blockReason != null) break@govde
                val state = NobetEkranKontrol.state
                val ayar = loadScreenWarning(context)
                val sharedPrefs = context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
                val yedekSure = sharedPrefs.getInt("uyariSuresiSn", 10)
                // The configured duration is clamped to 5..30 s; otherwise the stored fallback
                // (default 10) is clamped to 3..60 s.
                val etkinSure = if (ayar.enabled) {
                    MathUtils.clamp(ayar.durationSec, 5, 30)
                } else {
                    MathUtils.clamp(yedekSure, 3, 60)
                }
                // The session is registered before the "acik" shortcut, so finish() clears it on
                // that path as well.
                NobetEkranKontrol.session = ActiveSession(token, SystemClock.elapsedRealtime())
                NobetEkranKontrol.lastStartMillis = sessionId
                if (state == "acik") {
                    NobetEkranKontrol.showNobetScreen(context, sessionId, token, etkinSure)
                    break@govde
                }
                // Claims the screen only if no other token holds it; the hold loop below ends once
                // the value stops matching this token.
                NobetEkranKontrol.screenState.compareAndSet(null, token)
                val izinVerildi = GaugeAssistController.requestPairing(etkinSure, token)
                if (!izinVerildi) {
                    // compareAndSet keeps whichever outcome was recorded first.
                    NobetEkranKontrol.screenOutcome.compareAndSet(null, "yetki")
                    TelemetryLogger.reportScreen("yardimciYok")
                    break@govde
                }
                // Wait up to 8 s for the helper to get past the "basladi" stage
                val hazirMs = SystemClock.elapsedRealtime()
                status = GaugeAssistController.stageReport(token)
                // Polls every 150 ms; any status other than "basladi" ends the wait, but only
                // "acildi" counts as success below.
                while (status == null || status.status == "basladi") {
                    val gecen = SystemClock.elapsedRealtime() - hazirMs
                    if (gecen >= 8000L) break
                    Thread.sleep(150L)
                    status = GaugeAssistController.stageReport(token)
                }
                val yanit = status
                if (yanit != null && yanit.status == "acildi") {
                    NobetEkranKontrol.screenOutcome.compareAndSet(null, "calisti")
                } else {
                    NobetEkranKontrol.screenOutcome.compareAndSet(null, "basarisiz")
                    val detay = JSONObject()
                        .put("asama", yanit?.status ?: "yanitYok")
                        .put("hata", yanit?.hata ?: "")
                        .put("adim", yanit?.adim ?: "")
                    TelemetryLogger.reportScreenWarning(detay, "yardimciBasarisiz")
                    break@govde
                }
                // From here on, any exit, including a later block reason, sends the closing
                // report.
                gosterildi = true
                val balikanDetay = JSONObject()
                    .put("ilkArkaIsik", yanit.ilkArkaIsik)
                    .put("adim", yanit.adim)
                    .put("am", yanit.am)
                    .put("adimHata", yanit.adimHata)
                TelemetryLogger.reportScreenWarning(balikanDetay, "yardimciYanit")
                val blockReason2 = NobetEkranKontrol.checkBlockReason(context)
                if (blockReason2 != null) break@govde
                if (yanit.am != "1") {
                    val intent = NobetEkranKontrol.buildLaunchIntent(context, sessionId, token)
                    context.startActivity(intent)
                }
                DiagnosticLog.olayEkle("nobetEkran", "basladi;ilkArkaIsik=" + yanit.ilkArkaIsik + ";adim=" + yanit.adim + ";am=" + yanit.am + ";sure=" + etkinSure)
                val olayVeri = JSONObject().put("sureSn", etkinSure)
                    .put("ilkArkaIsik", yanit.ilkArkaIsik)
                    .put("adim", yanit.adim)
                    .put("am", yanit.am)
                TelemetryLogger.reportScreenWarning(olayVeri, "gosterildi")
                // e.g. etkinSure = 10 gives a deadline 10000 ms from now.
                val bitisMs = SystemClock.elapsedRealtime() + (etkinSure * 1000L)
                // Hold while this session is current, nothing blocks it, time remains and the helper reports it open
                while (NobetEkranKontrol.screenState.value == token &&
                    NobetEkranKontrol.checkBlockReason(context) == null &&
                    SystemClock.elapsedRealtime() < bitisMs
                ) {
                    val sonuc = GaugeAssistController.stageReport(token)
                    // A null or non-"acildi" status ends the hold early.
                    if (sonuc?.status != "acildi") break
                    try {
                        Thread.sleep(300L)
                    } finally {
                        // Records the last status even when sleep is interrupted, so cleanup
                        // reports what was last seen.
                        status = sonuc
                    }
                }
            } while (false)
        } catch (e: Exception) {
            // Handled exceptions are logged and swallowed; execution then continues to the normal
            // cleanup and finish.
            try {
                NobetEkranKontrol.screenOutcome.compareAndSet(null, "basarisiz")
                DiagnosticLog.olayEkle("nobetEkran", e.javaClass.simpleName)
                val telemetriHata = e.javaClass.simpleName
                val mesaj = e.message ?: ""
                val kirpilmis = k_2.w1(40, mesaj)
                TelemetryLogger.reportScreen("hata:$telemetriHata:$kirpilmis")
            } catch (t: Throwable) {
                // If reporting itself fails, state is still released before rethrowing.
                if (gosterildi) cleanup(token, status)
                finish()
                throw t
            }
        } catch (t: Throwable) {
            // Throwables that are not Exceptions release state and are rethrown.
            if (gosterildi) cleanup(token, status)
            finish()
            throw t
        }
        if (gosterildi) cleanup(token, status)
        finish()
    }

    private fun finish() {
        NobetEkranKontrol.session = null
        NobetEkranKontrol.screenState.value = null
        GaugeAssistController.cancelPairing()
        val guncelOlay = NobetEkranKontrol.currentEvent
        // Clears the current event only when it belongs to this session, leaving a newer session's
        // event in place.
        if (guncelOlay != null && guncelOlay.lineCount == sessionId) {
            NobetEkranKontrol.currentEvent = null
        }
        DiagnosticLog.olayEkle("nobetEkran", "bitti")
    }

    private fun cleanup(token: String, status: SensorReading?) {
        // Failures of the closing report are ignored
        runCatching {
            NobetEkranKontrol.reportView(token, "kapali", status)
        }
    }
}
