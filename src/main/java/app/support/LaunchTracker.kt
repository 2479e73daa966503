package app.support

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.dispatch.DispatchRunnable
import app.torvetro.arac.ui.AnaActivity

/**
 * Opens the app's home screen after the car or the screen wakes ("acilis ekrani"): [track] hands
 * each wake event to the main thread, where DispatchRunnable kind 5 decides whether to open it.
 */
object LaunchTracker {
    /** Wake events after which the home screen may be opened. */
    val launchSources = setOf("boot", "aracAcildi", "ekranAcildi", "kilitAcildi", "guc")

    /** Delays of the four retries posted while the home role is held (ms; plain values). */
    val launchDelays = longArrayOf(1_500L, 4_000L, 8_000L, 15_000L)

    /** A launch this soon after the car started counts as the boot opening (the two-minute window). */
    private const val BOOT_WINDOW_MS = 120_000L

    /** Wall-clock time of the last car start (power connected), 0 when none was seen. */
    @Volatile
    var lastCarStartMillis = 0L

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** The "yeniAnaEkran" choice; on when it was never stored. */
    fun isNewHomeEnabled(context: Context): Boolean =
        context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE).getBoolean("yeniAnaEkran", true)

    /** True when [source] is the boot opening or [now] lies within the window after [carStart]. */
    fun isRecentBootLaunch(now: Long, carStart: Long, source: String): Boolean =
        source == "boot" || (carStart > 0L && now - carStart in 0 until BOOT_WINDOW_MS)

    /** Brings the home screen to the front, recording [source] (and [tag], when given) as its opening. */
    fun openHomeScreen(context: Context, source: String, tag: String?) {
        MainScreenRole.markSource(source)
        runCatching {
            context.startActivity(
                Intent(context, AnaActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .putExtra("acilisKaynagi", tag ?: source),
            )
        }
    }

    /** Records the wake event [reason] and lets the main thread decide about opening the home screen. */
    fun track(context: Context, reason: String) {
        if (reason == "guc" || reason == "aracAcildi") lastCarStartMillis = System.currentTimeMillis()
        handler.post(DispatchRunnable(context.applicationContext, reason, handler, 5))
    }
}
