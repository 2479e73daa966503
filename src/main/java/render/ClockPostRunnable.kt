package render

import app.support.PerformanceMonitor
import app.torvetro.arac.gosterge.CrashEventParser
import app.torvetro.arac.gosterge.DeviceDiagnostics
import java.util.Calendar
import java.util.TimeZone

/**
 * Kind 1: posted to the main thread at [at] (System.nanoTime); when it runs, the delay is kept
 * as the largest main-loop delay of the interval (PerformanceMonitor.mainLoopDelayMs).
 * Kind 0: the shutdown-reason lookup for the stop seen at [at] (epoch ms): reads the event/crash
 * log, lets CrashEventParser pick this app's event and hands it to DeviceDiagnostics' report,
 * unless a newer lookup has replaced this one meanwhile.
 */
class ClockPostRunnable(private val at: Long, private val kind: Int = 0) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val delayMs = (System.nanoTime() - at) / 1_000_000
                PerformanceMonitor.mainLoopDelayMs.accumulateAndGet(delayMs) { a, b -> maxOf(a, b) }
            }
            else -> {
                val zone = TimeZone.getDefault()
                val year = Calendar.getInstance(zone).apply { timeInMillis = at }.get(Calendar.YEAR)
                val result = runCatching {
                    CrashEventParser.selectCrashEvent(DeviceDiagnostics.readLogcat(), at, year, zone)
                }
                synchronized(DeviceDiagnostics) {
                    if (DeviceDiagnostics.shutdownTimestamp != at) return
                    val event = result.getOrNull()
                    DeviceDiagnostics.shutdownInfo = event
                    DeviceDiagnostics.shutdownStatus = when {
                        result.isFailure -> "hata"
                        event != null -> "hazir"
                        else -> "yok"
                    }
                }
            }
        }
    }
}
