/*
 * Polls the device's power state and display sizes from a long-running coroutine and reports when
 * any of them changes. monitorDisplays registers a display listener for the length of the loop and
 * calls updateState about every half second. It asks for sizes to be re-read at most every five
 * seconds unless forceRefresh is set. updateState compares fresh readings with the volatile fields
 * and the shared size cache, stores any differences and returns whether anything changed, which
 * decides whether onChange runs.
 */
package app.climate.ui

import android.content.Context
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.view.Display
import app.support.DeviceStateCache
import app.torvetro.ui.HomeState
import kotlinx.coroutines.delay
import java.util.concurrent.ConcurrentHashMap

class DisplayMonitor {
    /**
     * These fields are volatile so that writes made by the poll loop are visible to other threads
     * that read them.
     */
    @Volatile var interactive = true
        private set
    @Volatile var charging = false
        private set
    @Volatile var dozeMode = false
        private set

    // When set, the next pass refreshes display sizes and the wait between passes is cut short.
    @Volatile @JvmField var forceRefresh = false

    /**
     * Maps a display id to its last read real size. Once an id is added it stays, and it is
     * re-read on every size refresh.
     */
    @JvmField val pointCache = ConcurrentHashMap<Int, Point>()

    suspend fun monitorDisplays(context: Context, displayIdProvider: () -> Int, onChange: () -> Unit) {
        val displayManager = context.getSystemService(DisplayManager::class.java)
        val listener = DisplayChangeListener(this)
        // A registration failure is swallowed, so polling still runs without the listener; the
        // listener is handed this monitor.
        runCatching {
            displayManager.registerDisplayListener(listener, Handler(Looper.getMainLooper()))
        }

        var lastSizeUpdate = 0L
        try {
            while (true) {
                val now = SystemClock.elapsedRealtime()
                // With the last refresh at 12000 ms, sizes are refreshed again on the first pass
                // at or after 17000, or sooner if forceRefresh is set.
                val updateSize = if (forceRefresh || now - lastSizeUpdate >= 5000L) {
                    forceRefresh = false
                    lastSizeUpdate = now
                    true
                } else false

                // onChange runs only on passes where some reading differed.
                if (updateState(context, displayIdProvider(), updateSize)) onChange()

                // Waits up to ten steps of 50 ms. Once forceRefresh is set, every remaining step
                // skips its delay, so the next pass starts at once.
                repeat(10) {
                    if (forceRefresh) return@repeat
                    delay(50)
                }
            }
        } finally {
            // The loop ends only by cancellation or an exception, and the listener is unregistered
            // on the way out in both cases.
            runCatching { displayManager.unregisterDisplayListener(listener) }
        }
    }

    fun updateState(context: Context, mainDisplayId: Int, refreshSizes: Boolean): Boolean {
        var changed = false

        val newCharging = HomeState.updateHomeRoleState(context)
        if (newCharging != charging) { charging = newCharging; changed = true }

        // If the power service lookup fails, the old value is kept, so a failure never counts as a
        // change.
        val newInteractive = runCatching {
            context.getSystemService(PowerManager::class.java).isInteractive
        }.getOrDefault(interactive)
        if (newInteractive != interactive) { interactive = newInteractive; changed = true }

        val newDozeMode = DeviceStateCache.canDrawOverlaysCached(context)
        if (newDozeMode != dozeMode) { dozeMode = newDozeMode; changed = true }

        if (refreshSizes) {
            // The default and main displays are always read, plus every id already in the cache.
            val ids = setOf(Display.DEFAULT_DISPLAY, mainDisplayId) + pointCache.keys
            for (id in ids) {
                val size = getDisplaySize(context, id)
                // Point equality compares both coordinates, so only a real size change sets
                // changed.
                if (pointCache[id] != size) { pointCache[id] = size; changed = true }
            }
        }
        return changed
    }

    companion object {
        @JvmStatic
        fun getDisplaySize(context: Context, displayId: Int): Point =
            runCatching {
                // A missing display or any failure yields Point(0, 0) instead of throwing.
                Point().also { point ->
                    context.getSystemService(DisplayManager::class.java)
                        .getDisplay(displayId)?.getRealSize(point)
                }
            }.getOrDefault(Point())
    }
}
