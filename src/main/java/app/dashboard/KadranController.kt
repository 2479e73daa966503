/*
 * Decides on each refreshKadran call whether the selected projection source should be shown on the
 * "kadran" target, released from it, or left alone, and holds small lookup and parsing helpers
 * beside it. refreshKadran reads the chosen source from KadranSettings, the helper connection from
 * GaugeAssistController and the projection state from ProjectionManager2, then maps them to a
 * RefreshAction and carries it out. Retry state persists between calls in private fields:
 * lastSource, lastAppliedSource, lastSuccessMs, retryCount, retryUntilMs, backoffStep and
 * fetchInProgress. A change of selected source clears that state before anything else runs.
 */
package app.dashboard

import app.dashboard.DriveMode
import android.os.SystemClock
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.gosterge.DisplayStatus
import app.torvetro.arac.gosterge.ProjectionManager2
import app.torvetro.arac.gosterge.ConnectionState
import java.util.Locale

object KadranController {

    var windowStartMs: Long = 0L
    var deadlineMs: Long = 0L
    var lastLatitude: Double = 0.0
    var lastLongitude: Double = 0.0
    var lastFetchMs: Long = 0L

    /**
     * SystemClock.elapsedRealtime value before which the GOM branch will not call showProjection
     * again; 0 means no wait.
     */
    private var retryUntilMs: Long = 0L
    /**
     * Exponent of the 15-second doubling delay; reset on source change and when the last success
     * is more than a minute old.
     */
    private var retryCount: Int = 0

    /**
     * Selected package seen on the previous call; a different value resets all retry state.
     */
    private var lastSource: String? = null

    /**
     * elapsedRealtime of the last "tamam" from showProjection; 0 means none since the source
     * changed.
     */
    private var lastSuccessMs: Long = 0L

    /**
     * The incoming source seen on the previous call, used to notice it dropping to null.
     */
    private var lastAppliedSource: String? = null

    /**
     * Remaining 2-second short retries before the exponential delay applies.
     */
    @Volatile private var backoffStep: Int = 0

    /**
     * True after a showProjection result other than "tamam" or "mesgul", and after a dropout
     * within a minute of success.
     */
    @Volatile private var fetchInProgress: Boolean = false

    var lastRequestedMs: Long = -2L
    var lastDeliveredMs: Long = -2L

    val readings: DoubleArray = DoubleArray(6)

    /** Formats with three decimals and drops trailing zeros and a trailing point. */
    fun formatFloat(value: Float): String =
        String.format(Locale.ROOT, "%.3f", value).trimEnd('0').trimEnd('.')

    /**
     * Same output as formatFloat: 1.5f gives "1.5", 2.0f gives "2".
     */
    fun formatCompact(value: Float): String =
        String.format(Locale.ROOT, "%.3f", value).trimEnd('0').trimEnd('.')

    /**
     * Linear scan of the entries; the first matching key wins and no match gives null.
     */
    fun findConnectionByKey(key: String): DisplayMode2? {
        for (entry in DisplayMode2.entries) {
            if (entry.key == key) return entry
        }
        return null
    }

    /**
     * Returns StringCallback.UFUK instead of null when nothing matches.
     */
    fun findSourceOrDefault(key: String): StringCallback {
        for (entry in StringCallback.entries) {
            if (entry.key == key) return entry
        }
        return StringCallback.UFUK
    }

    fun findPanoramaModeByKey(key: String): PanoramaMode? {
        for (entry in PanoramaMode.entries) {
            if (entry.key == key) return entry
        }
        return null
    }

    fun findLayoutTypeByKey(key: String): LayoutType? {
        for (entry in LayoutType.entries) {
            if (entry.key == key) return entry
        }
        return null
    }

    fun findScreenPlacementByKey(key: String): ScreenPlacement? {
        for (entry in ScreenPlacement.entries) {
            if (entry.key == key) return entry
        }
        return null
    }

    /**
     * Same lookup and UFUK fallback as findSourceOrDefault.
     */
    fun findStringCallbackOrDefault(key: String): StringCallback {
        for (entry in StringCallback.entries) {
            if (entry.key == key) return entry
        }
        return StringCallback.UFUK
    }

    /** Parses [text] as a finite float clamped to [range], or returns [fallback]. */
    fun parseFloatIn(text: String?, fallback: Float, range: ClosedFloatingPointRange<Float>): Float {
        val parsed = text?.toFloatOrNull() ?: return fallback
        // Without this check, an infinite result would be clamped to a range end instead of
        // returning the fallback.
        if (parsed.isInfinite() || parsed.isNaN()) return fallback
        return parsed.coerceIn(range)
    }

    /**
     * Null and any code outside 1..4 give null.
     */
    fun driveModeFromCode(code: Int?): DriveMode? = when (code) {
        1 -> DriveMode.NORMAL
        2 -> DriveMode.ECO
        3 -> DriveMode.SPOR
        4 -> DriveMode.KAR
        else -> null
    }

    /** Non-finite or missing values become 0; others are clamped to 0..0.4. */
    fun clampLevel(value: Float?): Float {
        // For example, 0.7f gives 0.4f and -1f gives 0f.
        val level = value ?: 0.0f
        return if (level.isInfinite() || level.isNaN()) 0.0f else level.coerceIn(0.0f, 0.4f)
    }

    /** Maps a WMO weather code to a condition. */
    fun weatherFromCode(code: Int?): WeatherCondition? = when (code) {
        null -> null
        0, 1 -> WeatherCondition.ACIK
        2, 3 -> WeatherCondition.BULUT
        45, 48 -> WeatherCondition.SIS
        in 51..67, in 80..82 -> WeatherCondition.YAGMUR
        in 71..77, 85, 86 -> WeatherCondition.KAR
        in 95..99 -> WeatherCondition.FIRTINA
        else -> null
    }

    suspend fun refreshKadran() {
        val selectedSource: DisplayMode2 =
            KadranSettings.settingsState.value.source
        // Only these two sources have a package, so other choices can only lead to BIRAK or YOK.
        val selectedPkg: String? = when (selectedSource) {
            DisplayMode2.CARPLAY -> "carplay"
            DisplayMode2.ANDROIDAUTO -> "androidauto"
            else -> null
        }
        val kadranSettings: ConnectionState = GaugeAssistController.helperStateFlow.value
        val projection: DisplayStatus = ProjectionManager2.projectionStateHolder.value

        val contentSettings: DisplayStatus = ProjectionManager2.projectionStateHolder.value
        // Counts the projected source only when it is allowed and "kadran" is among its targets.
        val incoming: String? =
            if (contentSettings.isSourceAllowed && "kadran" in contentSettings.targets) contentSettings.source else null

        // A package with no entry in the map gives null, which still permits GOM below because
        // only false blocks it.
        val contentInstalled: Boolean? = selectedPkg?.let { projection.packages[it] }

        if (selectedPkg != lastSource) {
            lastSource = selectedPkg
            lastSuccessMs = 0L
            retryCount = 0
            retryUntilMs = 0L
            backoffStep = 0
            fetchInProgress = false
        }

        // The source dropped out of the gauge again: back off if it had just been shown successfully.
        if (selectedPkg != null &&
            selectedPkg == lastAppliedSource &&
            incoming == null &&
            !ProjectionManager2.busy.value
        ) {
            val now: Long = SystemClock.elapsedRealtime()
            val lastSuccess: Long = lastSuccessMs
            // Dropout within 60 s of a success waits 15 s shl retryCount, capped at 120 s:
            // retryCount 0 waits 15 s, 2 waits 60 s, and 4 (240 s) is cut to 120 s.
            if (lastSuccess > 0L && now - lastSuccess in 0L..59_999L) {
                val attempt: Int = retryCount++
                val delaySec = 15L shl attempt.coerceIn(0, 4)
                retryUntilMs = now + (delaySec * 1_000L).coerceAtMost(120_000L)
                fetchInProgress = true
                backoffStep = 0
            } else {
                // No recent success, so three quick 2-second retries are allowed.
                backoffStep = 3
                retryCount = 0
                retryUntilMs = 0L
            }
        }
        // Stored only after the dropout check, so that check compares against the previous call's
        // value.
        lastAppliedSource = incoming

        val isKadranActive: Boolean =
            kadranSettings.connected && kadranSettings.mode == "uygulama" && kadranSettings.packageName == "app.torvetro.arac"
        val isConnected: Boolean? = selectedPkg?.let { projection.connected[it] }

        // GOM needs the helper active and the selected package not known to be missing, not
        // already shown and not known disconnected; BIRAK applies only when that first case fails
        // while some source is projected.
        val action: RefreshAction = when {
            isKadranActive && selectedPkg != null && contentInstalled != false -> when {
                incoming == selectedPkg -> RefreshAction.YOK
                isConnected == false -> RefreshAction.YOK
                else -> RefreshAction.GOM
            }
            incoming != null -> RefreshAction.BIRAK
            else -> RefreshAction.YOK
        }

        when (action) {
            RefreshAction.YOK -> {
                // Another source or none is projected; only the short retries are cleared.
                if (incoming != selectedPkg) {
                    backoffStep = 0
                    return
                }
                val now: Long = SystemClock.elapsedRealtime()
                val lastSuccess: Long = lastSuccessMs
                // With no success in the last minute, retryCount also restarts; otherwise it is
                // kept so a quick drop continues the longer delays.
                if (lastSuccess <= 0L || now - lastSuccess !in 0L..59_999L) {
                    fetchInProgress = false
                    retryCount = 0
                    backoffStep = 0
                    return
                }
                fetchInProgress = false
                backoffStep = 0
                return
            }
            RefreshAction.BIRAK -> {
                // While busy, the release is skipped and waits for a later call.
                if (ProjectionManager2.busy.value) return
                ProjectionManager2.releaseProjection("kadranKaynagi", "kadran")
                return
            }
            RefreshAction.GOM -> {
                val now: Long = SystemClock.elapsedRealtime()
                if (now < retryUntilMs) return
                if (ProjectionManager2.busy.value) return
                // GOM is chosen only with a non-null selectedPkg, so this check holds.
                val op2 = ProjectionManager2.showProjection(checkNotNull(selectedPkg), "kadran")
                // "mesgul" leaves the retry timers unchanged.
                fetchInProgress = op2 != "tamam" && op2 != "mesgul"
                if (fetchInProgress) {
                    // Short retries while backoff steps remain, then exponential delay capped at two minutes.
                    val bs: Int = backoffStep
                    // With backoffStep 3, the steps 3, 2 and 1 each wait 2 s with retryCount
                    // unchanged; after that the waits are 15, 30, 60, 120, 120 s.
                    val (delayMs, newBackoffStep, newRetryCount) = if (bs > 0) {
                        Triple(2_000L, bs - 1, retryCount)
                    } else {
                        val attempt: Int = retryCount
                        val shifted = 15L shl attempt.coerceIn(0, 4)
                        Triple((shifted * 1_000L).coerceAtMost(120_000L), 0, attempt + 1)
                    }
                    retryUntilMs = now + delayMs
                    backoffStep = newBackoffStep
                    retryCount = newRetryCount
                } else if (op2 == "tamam") {
                    // This timestamp enables the dropout backoff for the next 60 seconds.
                    lastSuccessMs = SystemClock.elapsedRealtime()
                    backoffStep = 0
                }
                return
            }
        }
    }
}
