/*
 * Runs one of several fixed jobs, chosen by the integer given at construction, so a single
 * Runnable type can be posted for unrelated work. Most branches make one call into another
 * component. Branch 6 instead loops every 50 ms while PerformanceMonitor.enabled holds, recording
 * timer drift, logging turn-light changes and posting a clock runnable about once a second. Branch
 * 9 expires the overlay banner under a lock on its state, branch 10 resets the day/night tile
 * cache, and branch 12 and any other id call webrtc EGL lambdas by reflection.
 */
package app.actions

import kotlinx.coroutines.flow.MutableStateFlow
import app.climate.ui.ClimateShortcuts
import app.sync.LatestFixHolder
import app.dashboard.CameraSession
import app.recording.CameraDiscovery
import app.enginesound.BydMediaControl
import app.support.PerformanceMonitor
import app.trip.ReadingCache
import app.trip.CarSnapshot
import app.logging.DashboardUtils
import render.ClockPostRunnable
import app.banner.BannerMessage
import app.ui2.OverlayBanner
import app.torvetro.ui.DayNightTiles
import app.graphics.BitmapHolder
import app.torvetro.arac.byd.KameraKaydi
import app.torvetro.arac.servis.TorvetroErisimServisi

class TaskRunner(private val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> WifiTracker.refreshWifiInfo()
            1 -> ClimateShortcuts.geridState.updateState(null, true)
            2 -> LatestFixHolder.setLatestFix(null)
            3 -> CameraSession
            // trySend never suspends; if the channel cannot take the signal, it is dropped without
            // error.
            4 -> CameraDiscovery.refreshChannel.trySend(Unit)
            5 -> {
                BydMediaControl.firstRun = true
                BydMediaControl.commandChannel.trySend(Unit)
            }
            6 -> {
                var lastClockSend = 0L
                var lastLightState: Int? = null
                // Blocks the calling thread until PerformanceMonitor.enabled turns false or the
                // thread is interrupted; the loop state above lives only for this run.
                while (PerformanceMonitor.enabled) {
                    val t0 = System.nanoTime()
                    try {
                        Thread.sleep(50)
                    } catch (e: InterruptedException) {
                        break
                    }
                    // Drift is the time beyond the 50 ms sleep, e.g. waking after 63 ms gives 13;
                    // accumulateAndGet keeps the largest drift seen.
                    val driftMs = (System.nanoTime() - t0) / 1_000_000 - 50
                    PerformanceMonitor.timerDriftMs
                        .accumulateAndGet(driftMs) { a, b -> maxOf(a, b) }

                    try {
                        // If the value is some other type, the cast throws, and the catch below
                        // absorbs it.
                        val snap = ReadingCache.snapshotView.value as CarSnapshot?
                        val light = snap?.readValue("light.getTurnLightState")?.toInt()
                        // Logs only on a change; lastLightState starts as null, so a non-null
                        // first reading is logged as null>value.
                        if (light != lastLightState) {
                            // The age of the reading comes from its recorded measure time, or is
                            // null when the snapshot has no time for that key.
                            val ageMs = snap?.measureTimes?.get("light.getTurnLightState")
                                ?.let { System.currentTimeMillis() - it }
                            val hiz = snap?.readValue("speed.getCurrentSpeed")?.toInt()
                            PerformanceMonitor.logEvent(
                                "sinyal",
                                "$lastLightState>$light okumaYasi=${ageMs}ms hiz=$hiz"
                            )
                            lastLightState = light
                        }
                    } catch (e: Throwable) {
                        // Any failure while reading is handed to wrapFailure so the loop keeps
                        // running.
                        DashboardUtils.wrapFailure(e)
                    }
                    val now = System.nanoTime()
                    // Posts at most one clock runnable per second of nanoTime, however many 50 ms
                    // passes occur.
                    if (now - lastClockSend >= 1_000_000_000) {
                        val t0Post = System.nanoTime()
                        PerformanceMonitor.mainHandler
                            .post(ClockPostRunnable(t0Post, 1))
                        lastClockSend = now
                    }
                }
            }
            7 -> TorvetroErisimServisi.instance?.refresh()
            8 -> {
            }
            9 -> {
                val s = OverlayBanner.bannerState
                val now = System.currentTimeMillis()
                var current: BannerMessage? = null
                // Drop the message once it falls outside its display window
                synchronized(s) {
                    val m = s.message as BannerMessage?
                    if (m != null) {
                        // A message is kept only while it is younger than durationMs and not
                        // stamped more than durationMs ahead; e.g. with durationMs 3000, one shown
                        // 3500 ms ago is cleared.
                        if (now - m.shownAt < s.durationMs &&
                            now >= m.shownAt - s.durationMs
                        ) {
                            current = m
                        } else {
                            s.message = null
                        }
                    }
                }
                // hideBanner runs outside the lock, and also when there was no message at all.
                if (current == null) OverlayBanner.hideBanner()
            }
            10 -> {
                // Cancels any pending requestLimiter post, then clears the active key, replaces
                // the tiles with 72 empty slots and empties bitmapCache.
                DayNightTiles.mainHandler.removeCallbacks(DayNightTiles.requestLimiter)
                DayNightTiles.activeKey = null
                DayNightTiles.cachedTiles = arrayOfNulls<BitmapHolder>(72)
                DayNightTiles.bitmapCache.evictAll()
            }
            11 -> KameraKaydi.onMaxDurationReached()
            // 12 and the rest are the EGL connections' own posted lambdas; the classes are package-private
            // in the webrtc jar, so they are reached by name.
            12 -> Class.forName("livekit.org.webrtc.EglBase10Impl\$EglConnection").getDeclaredMethod("lambda\$new\$1")
                .apply { isAccessible = true }.invoke(null)
            else -> Class.forName("livekit.org.webrtc.EglBase14Impl\$EglConnection").getDeclaredMethod("lambda\$new\$1")
                .apply { isAccessible = true }.invoke(null)
        }
    }
}
