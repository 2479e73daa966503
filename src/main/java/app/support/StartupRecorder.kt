/*
 * Runs at startup and loads the previous session's diagnostic file. It carries that file's
 * lifetime and shutdown times into the in-memory counters, puts its events ahead of the current
 * ones, and records the system's last exit reason where available. It then logs a process-start
 * event. After that it stays suspended on the signal channel and writes the log to disk each time
 * a signal arrives.
 */
package app.support

import android.app.ActivityManager
import android.os.Build
import android.util.Log
import app.telemetry.RecognitionUploader
import app.torvetro.arac.servis.TorvetroUygulamasi
import org.json.JSONObject

internal class StartupRecorder(private val app: TorvetroUygulamasi) {
    suspend fun run() {
        // Throws if the log store has not been set before run is called.
        val gunlukDosyasi = DiagnosticLog.logStore!!
        val eskiGunluk = synchronized(gunlukDosyasi) {
            runCatching {
                // Files over 131072 bytes, and any read or parse failure, are treated as empty, so
                // optLong later yields 0 for the previous times.
                if (gunlukDosyasi.dosya.length() > 131072L) JSONObject()
                else JSONObject(gunlukDosyasi.dosya.readText(Charsets.UTF_8))
            }.getOrElse { JSONObject() }
        }
        synchronized(DiagnosticLog.kilit) {
            val sayaclar = DiagnosticLog.sayaclar
            sayaclar["oncekiYasamMs"] = eskiGunluk.optLong("yasamMs")
            sayaclar["oncekiKapanisMs"] = eskiGunluk.optLong("kapanisMs")
            sayaclar["baslangicMs"] = java.lang.System.currentTimeMillis()
            sayaclar["pid"] = android.os.Process.myPid().toLong()
            val olaylar = eskiGunluk.optJSONArray("olaylar")
            val eskiOlaylar = (0 until (olaylar?.length() ?: 0)).mapNotNull { olaylar?.optJSONObject(it) }
            // Önceki oturumun olayları bellektekilerin önüne eklenir; son 64 olay tutulur.
            val tumOlaylar = eskiOlaylar + DiagnosticLog.olaylar.toList()
            DiagnosticLog.olaylar.clear()
            // With 50 previous events and 20 current ones, the list holds 70 and only the last 64
            // are kept, so the 6 oldest previous events are dropped.
            DiagnosticLog.olaylar.addAll(tumOlaylar.takeLast(64))
        }
        // Bir önceki oturumun çıkış nedenini sistemden oku (API 30+).
        if (Build.VERSION.SDK_INT >= 30) runCatching {
            app.getSystemService(ActivityManager::class.java)
                .getHistoricalProcessExitReasons(app.packageName, 0, 0)
                .firstOrNull()?.let { cikis ->
                    DiagnosticLog.sayacYaz(cikis.timestamp, "sistemCikisMs")
                    DiagnosticLog.sayacYaz(cikis.reason.toLong(), "sistemCikisNedeni")
                    DiagnosticLog.sayacYaz(cikis.status.toLong(), "sistemCikisDurumu")
                    RecognitionUploader.postEvent("uygulama.sistemCikis", "uygulama", "bilgi", hash = "cikis${cikis.reason}", zarfMesaj = "durum=${cikis.status}")
                }
        }
        DiagnosticLog.olayEkle("surecBasladi", null)
        // A failed write is logged only by its exception class and the loop keeps waiting; it ends
        // only when the channel is closed or the coroutine is cancelled.
        for (ignored in DiagnosticLog.signalChannel) runCatching { DiagnosticLog.diske() }
            .onFailure { Log.w("TorvetroCalisma", "Tanı yazılamadı: ${it.javaClass.simpleName}") }
    }
}
