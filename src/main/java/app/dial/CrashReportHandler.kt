/*
 * Wraps the previous uncaught-exception handler. In mode 0 it marks the current community dial as
 * faulty on a main-thread crash and then always delegates. In any other mode it logs the error,
 * finds the root cause, reports it with a short stack summary, flushes the log and delegates. The
 * exception is a crash off the main thread whose root stack touches a VehiclePackages prefix: it
 * goes to telemetry but is not passed on.
 */
package app.dial

import android.os.Looper
import app.support.DiagnosticLog
import app.support.VehiclePackages
import app.telemetry.RecognitionUploader

// Önceki işleyiciyi sarar; mod 0 topluluk kadranı koruması, diğer mod çöküşü telemetriye bildirir.
internal class CrashReportHandler(
    private val eski: Thread.UncaughtExceptionHandler?,
    private val mod: Int,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        when (mod) {
            0 -> {
                // Ana iş parçacığındaki çöküş etkin kadrana yüklenir.
                if (thread == Looper.getMainLooper().thread) {
                        try { CommunityGuard.reportViolation("cokme:${e.javaClass.simpleName}") }
                        catch (ignored: Throwable) {}
                }
                eski?.uncaughtException(thread, e)
            }
            else -> {
                val önceki = eski
                DiagnosticLog.hataKaydet("fatal", e)
                var c: Throwable? = e
                var d = 0
                // Walks toward the root cause, stopping at a self-referencing cause and after at
                // most 20 steps, so a chain 30 deep stops at its 20th cause.
                while (c?.cause != null && c.cause !== c && d++ < 20) c = c.cause
                // Summarizes the top four root frames as SimpleClass.method:line.
                fun rExe(): String? = c?.stackTrace?.take(4)?.joinToString(" ") { "${it.className.substringAfterLast('.')}.${it.methodName}:${it.lineNumber}" }
                val dMI = c?.stackTrace?.any { st -> VehiclePackages.prefixes.any { st.className.startsWith(it) } } ?: false
                val dUI = Looper.getMainLooper()?.thread == thread
                // BYD paketlerinde ve ana iş parçacığı dışında oluşan çöküş yutulur.
                val dByd = dMI && !dUI
                runCatching {
                    val k = (c?.javaClass?.simpleName ?: e.javaClass.simpleName)
                    // The thread name is cut to 18 chars and the frame summary to 110.
                    val durank = "t=${thread.name.take(18)} ${rExe().orEmpty().take(110)}"
                    if (dByd) RecognitionUploader.postEvent("istisna.yakalandi", "uygulama", "hata", hataKodu = k, hash = "bydIs", zarfMesaj = durank) else {
                        try {
                            // Reports through the reporter with bypassDiskOverride, then shuts the
                            // uploader's executor down with 500 before the previous handler runs.
                            RecognitionUploader.reporter?.recordEvent("istisna.yakalandi", "uygulama", "hata", reason = k, details = "yakalanmamis", note = durank, bypassDiskOverride = true)
                        } catch (ignored: Throwable) {}
                        RecognitionUploader.shutdownExecutor(500)
                    }
                }
                // The log is flushed in both branches, and any failure here is ignored.
                runCatching { DiagnosticLog.diske() }
                if (!dByd) önceki?.uncaughtException(thread, e)
            }
        }
    }
}
