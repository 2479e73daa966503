package app.recording

import android.content.Context

/**
 * Brings the reported status in line with the settings and the recording plan: with the watch
 * off (or the plan not on duty while parked) the status becomes "kapali"; the detection loop
 * reports its own codes once it runs.
 */
fun ContentLocal.refresh(context: Context) {
    val s = load(context)
    val active = s.enabled && RecordingPolicy.policyState.value.isOnDuty
    if (!active) {
        closeFlag = false
        statusHolder.value = ShiftStatus("kapali", System.currentTimeMillis(), 0L, null, "", statusHolder.value.lastEventMs, statusHolder.value.lastDirection)
    }
}
