/*
 * Restarts the app once the car is safe to leave. It polls the cached snapshot every five seconds
 * until there is none or the gearbox reports P below 0.5 speed. It then schedules a relaunch
 * through AlarmManager, arms a guard alarm, shuts down the telemetry executor and kills its own
 * process.
 */
package app.sync

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Process
import android.os.SystemClock
import app.recording.AracHelpers
import app.telemetry.RecognitionUploader
import app.trip.CarSnapshot
import app.trip.ChargeReading
import app.trip.ReadingCache
import kotlinx.coroutines.delay

class RestartAppTask(private val context: Context) {
    suspend fun run() {
        // Wait until there is no snapshot or the car stands still in P
        while (true) {
            val anlik = ReadingCache.snapshotView.value as CarSnapshot?
            if (anlik == null || (anlik.gearboxAutoMode() == ChargeReading.P && (anlik.readValue("speed.getCurrentSpeed") ?: 0.0) < 0.5)) break
            delay(5000)
        }
        delay(1500)
        runCatching {
            // Each step is wrapped in runCatching so a failure cannot stop the process kill; the
            // relaunch alarm fires 1500 ms later on the elapsed-realtime clock.
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.addFlags(0x10000000 or 0x00008000)?.let { acilis ->
                val bekleyen = PendingIntent.getActivity(context, 7341, acilis, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
                context.getSystemService(AlarmManager::class.java).set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1500, bekleyen)
            }
        }
        runCatching {
            AracHelpers.scheduleGuardAlarm(context, 2000)
        }
        runCatching {
            RecognitionUploader.shutdownExecutor(500)
        }
        Process.killProcess(Process.myPid())
    }
}
