package app.sync

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.recording.AracHelpers
import app.torvetro.arac.servis.TorvetroServisi

/**
 * The guard alarm: [delayMs] from now the background service is started again (start source
 * "alarm"), so it comes back after this process is killed. An extension here (not an AracHelpers
 * member) while TorvetroServisi is still out of the build.
 */
fun AracHelpers.scheduleGuardAlarm(context: Context, delayMs: Long) {
    val intent = Intent(context, TorvetroServisi::class.java).putExtra("kaynak", "alarm")
    val pending = PendingIntent.getService(
        context, 7342, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )
    context.getSystemService(AlarmManager::class.java)
        .set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMs, pending)
}
