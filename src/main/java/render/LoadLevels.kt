package render

import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import app.support.DeviceStateCache

/**
 * The frame-load controller: the drawing loops record each frame and whether it was missed; the
 * reports (posted on [handler]) turn the missed share of the last window into a load level 0..3
 * that throttles the frame rates ([LoadStats.frameRates]). A hot device keeps the level at least 2.
 */
object LoadLevels {
    /** Length of the window a report judges (ms). */
    private const val WINDOW_MS = 2_000L
    /** Missed share above which the level rises, and below which it may fall again. */
    private const val RAISE_RATIO = 0.2
    private const val LOWER_RATIO = 0.05
    /** Frames a window needs before it is judged. */
    private const val MIN_FRAMES = 10

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField @Volatile
    var current = LoadStats(0, 0.0, 0)

    @JvmField @Volatile
    var level = 0

    @JvmField @Volatile
    var ratio = 0.0

    @JvmField @Volatile
    var thermal = 0

    val stats: LoadStats get() = current

    private val lock = Any()
    private var windowStartMs = 0L
    private var frames = 0
    private var missed = 0

    /** Frame budget (ms) of content drawn at [loadLevel]. */
    fun budget(loadLevel: Int): Long = 1000L / LoadStats.frameRates[loadLevel.coerceIn(0, 3)]

    /** [baseMs] stretched to the frame period the current level allows. */
    fun intervalFor(baseMs: Long): Long = current.frameInterval(baseMs)

    /** Counts one frame of [group] drawn at [nowMs]; [missed] when it came late or ran over budget. */
    fun record(nowMs: Long, group: LoadGroup, missed: Boolean) {
        synchronized(lock) {
            if (windowStartMs == 0L) windowStartMs = nowMs
            frames++
            if (missed) this.missed++
        }
    }

    fun recordFrame(nowMs: Long, group: LoadGroup, late: Boolean) = record(nowMs, group, late)

    /** Judges the window once it is [WINDOW_MS] old and moves the level by one step at most. */
    fun report(nowMs: Long) {
        val share: Double
        synchronized(lock) {
            if (windowStartMs == 0L || nowMs - windowStartMs < WINDOW_MS) return
            if (frames < MIN_FRAMES) {
                windowStartMs = 0L; frames = 0; missed = 0
                return
            }
            share = missed.toDouble() / frames
            windowStartMs = 0L; frames = 0; missed = 0
        }
        val heat = DeviceStateCache.thermalStatus.coerceAtLeast(0)
        var next = when {
            share > RAISE_RATIO -> level + 1
            share < LOWER_RATIO -> level - 1
            else -> level
        }.coerceIn(0, 3)
        if (heat >= PowerManager.THERMAL_STATUS_SEVERE) next = maxOf(next, 2)
        ratio = share
        thermal = heat
        level = next
        current = LoadStats(next, share, heat)
    }
}
