/*
 * Runs one action from a fixed set of startup and UI actions, chosen by id. Some branches build
 * and return objects: an HTTP client, a main-thread Handler, a paused frame clock, a scheduled
 * executor or a state holder. Others return a Boolean or a Long, and the rest perform side effects
 * and return Unit. Any unmatched id clears the navigation target.
 */
package app.automation

import android.os.Handler
import android.os.Looper
import android.system.Os
import android.system.OsConstants
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.PausableMonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.actions.TaskRunner
import app.content.ContentState
import app.pinlock.AppLock
import app.core.SessionState
import app.license.auto.LicenseStatus
import app.navigation.NavigationState
import app.state.StateHolder
import app.sync.LiveStreamManager
import app.transfer.NamedThreadFactory
import app.torvetro.arac.byd.KameraKaydi
import app.torvetro.arac.byd.OlayKaynagi
import app.torvetro.arac.lisans.LisansYoneticisi
import app.torvetro.arac.servis.TorvetroErisimServisi
import app.torvetro.arac.ui.AnaActivity
import app.torvetro.arac.ui.EvcilActivity
import app.torvetro.arac.ui.TemizlikActivity
import app.torvetro.arac.veri.AracKimligi
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class StartupTask(val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                // The read counter is raised around the sample read and lowered in finally, so it
                // drops even if the read throws.
                val activeReads = LockMonitor.activeReads
                activeReads.incrementAndGet()
                val sample = try {
                    AppRepository.currentSample()
                } finally {
                    activeReads.decrementAndGet()
                }
                // True only when the recent "kilit" value is exactly 2.0.
                sample.getRecentValue(System.currentTimeMillis(), "kilit") == 2.0
            }
            // Keeps no idle connections and returns redirects instead of following them.
            // RetryAfterInterceptor is added at network level, so it sees each response that comes
            // over the wire.
            1 -> OkHttpClient.Builder()
                .connectionPool(ConnectionPool(0, 1L, TimeUnit.SECONDS))
                .followRedirects(false)
                .followSslRedirects(false)
                .addNetworkInterceptor(RetryAfterInterceptor())
                .build()
            2 -> {
                OlayKaynagi.otomasyonUyandir()
                Unit
            }
            3 -> {
                // only forces class initialization
                StepParser
                Unit
            }
            // If the license lookup throws, the result defaults to true.
            4 -> runCatching {
                LisansYoneticisi.durum.value.plan.isActive() && !LicenseStatus.current.limited.value
            }.getOrDefault(true)
            5 -> Handler(Looper.getMainLooper())
            // Falls back to 4096 when sysconf throws or reports zero or less. The clock-tick query
            // below falls back to 100 the same way.
            6 -> runCatching { Os.sysconf(OsConstants._SC_PAGESIZE) }.getOrNull()?.takeIf { it > 0L } ?: 4096L
            7 -> runCatching { Os.sysconf(OsConstants._SC_CLK_TCK) }.getOrNull()?.takeIf { it > 0L } ?: 100L
            8 -> {
                TorvetroErisimServisi.handler.post(TaskRunner(7))
                Unit
            }
            9 -> {
                // only forces class initialization
                TorvetroErisimServisi.Companion
                Unit
            }
            // Monotonic milliseconds, not wall-clock time: 2,500,000,000 ns gives 2500.
            10 -> System.nanoTime() / 1000000
            11 -> Executors.newSingleThreadScheduledExecutor(NamedThreadFactory(10))
            // True when the vehicle identifier has at least one non-whitespace character.
            12 -> !AracKimligi.bilgi.value.identifier().isBlank()
            13 -> {
                // trySend never suspends, so a signal the channel cannot take right now is
                // dropped.
                StateHolder.refreshSignal.trySend(Unit)
                Unit
            }
            14 -> {
                // only forces class initialization
                AnaActivity.Companion
                // The frame clock comes from the main UI dispatcher's context and is returned
                // already paused. The !! throws if that context holds no frame clock.
                PausableMonotonicFrameClock(AndroidUiDispatcher.Main[MonotonicFrameClock]!!).apply { pause() }
            }
            15 -> mutableStateOf(false)
            16 -> {
                AppLock.active = true
                Unit
            }
            17 -> {
                // only forces class initialization
                EvcilActivity.Companion
                Unit
            }
            18 -> {
                LiveStreamManager.stopStream("aracEkrani", true)
                Unit
            }
            19 -> {
                KameraKaydi.durdur()
                Unit
            }
            20 -> {
                SessionState.reset()
                Unit
            }
            21 -> {
                // only forces class initialization
                TemizlikActivity.Companion
                Unit
            }
            22 -> {
                NavigationState.target.value = "kat:telefon"
                Unit
            }
            23 -> {
                NavigationState.target.value = "sayfa:enerji"
                Unit
            }
            24 -> {
                // tryEmit never suspends, and it returns false when the flow cannot accept the
                // value.
                NavigationState.refreshRequests.tryEmit(true)
                Unit
            }
            25 -> {
                NavigationState.menuOpen.value = false
                Unit
            }
            26 -> {
                NavigationState.selection.value = null
                Unit
            }
            27 -> {
                ContentState.current.value = null
                Unit
            }
            28 -> {
                NavigationState.dialog.value = null
                Unit
            }
            else -> {
                // Every id outside 0 through 28 ends up here.
                NavigationState.target.value = null
                Unit
            }
        }
    }
}
