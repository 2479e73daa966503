/*
 * Runs once per recording tick to keep the device awake and count minutes. The wake lock is
 * renewed for 120 s at most every 30 s, so the lock stays held with overlap. The first tick, with
 * lastTickMs 0, only logs "basliyor". Later ticks count driving minutes unless the vehicle is off.
 * When voiceEnabled, they count sound or silent minutes, where a null cachedFlag counts as on.
 * They then log "kaydediyor". Analytics errors are swallowed so a tick always reaches the log
 * call.
 */
package app.recording

import android.os.PowerManager
import android.os.SystemClock

class RecordingTick(
    val lastWakeMs: kotlin.jvm.internal.Ref.LongRef,
    val wakeLock: PowerManager.WakeLock,
    val lastTickRef: kotlin.jvm.internal.Ref.LongRef,
    val voiceEnabled: Boolean,
    val settings: RecordingSettings,
    val stats: RuntimeStats
) : (Long, Long) -> Unit {
    override fun invoke(lastTickMs: Long, nowMs: Long) {
        DashcamManager.lastCheckMs = lastTickMs
        val now = SystemClock.elapsedRealtime()
        if (now - lastWakeMs.element >= 30_000L) {
            wakeLock.acquire(120_000L)
            lastWakeMs.element = now
        }
        lastTickRef.element = nowMs
        if (lastTickMs > 0) {
            if (!DashcamManager.isVehicleOff()) {
                try { AnalyticsHolder.instance?.increment("kayit.surusDk") } catch (e: Exception) {}
            }
            if (voiceEnabled) {
                val voiceMetric = if (settings.soundEnabled && stats.cachedFlag != false) "kayit.sesliDk" else "kayit.sessizDk"
                try { AnalyticsHolder.instance?.increment(voiceMetric) } catch (e: Exception) {}
            }
        }
        DashcamManager.logEventDefault(if (lastTickMs > 0) "kaydediyor" else "basliyor", settings, lastTickRef.element)
    }
}
