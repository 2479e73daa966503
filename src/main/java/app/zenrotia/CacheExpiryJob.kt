/*
 * Republishes the bodywork status into output, then sleeps until the earliest settled reading
 * passes its read group's age limit and repeats, returning once no future deadline remains.
 */
package app.zenrotia

import androidx.compose.runtime.MutableState
import app.trip.CarSnapshot
import app.trip.ReadGroup
import app.trip.DigitalTwin
import app.torvetro.arac.byd.OkumaPlani
import app.torvetro.ui2.readBodyworkStatus
import kotlinx.coroutines.delay

internal suspend fun cacheExpiry(
    snapshot: CarSnapshot?,
    output: MutableState<DigitalTwin>,
) {
    while (true) {
        val now = System.currentTimeMillis()
        val status = readBodyworkStatus(snapshot, now)
        output.value = status
        var next: Long? = null
        if (snapshot != null) for (window in DigitalTwin.queryKeys) {
            if (snapshot.isSettled(now, window)) {
                val time = snapshot.measureTimes[window] ?: continue
                val active = snapshot.isActive()
                // Falls back to ReadGroup.YAVAS when kademe returns null or grup yields null.
                val group = OkumaPlani.kademe(window)?.grup(active) ?: ReadGroup.YAVAS
                // The deadline is one past maxAgeMs, so the wake-up lands strictly after the
                // limit: time 1,000 with maxAgeMs 5,000 wakes at 6,001.
                val due = time + group.maxAgeMs + 1L
                if (due > now && (next == null || due < next)) next = due
            }
        }
        val due = next ?: return
        // Clamped to at least 1, so a deadline that passed during the loop still suspends briefly.
        delay((due - System.currentTimeMillis()).coerceAtLeast(1L))
    }
}
