/*
 * Sets clockHand to the current hour of day plus the minute as a fraction of an hour, then repeats
 * every 60 seconds while enabled holds.
 */
package app.dashboard

import androidx.compose.runtime.MutableFloatState
import java.util.Calendar

suspend fun MinuteTicker(enabled: Boolean, clockHand: MutableFloatState) {
    while (enabled) {
        // current time of day in fractional hours
        val calendar = Calendar.getInstance()
        // For example, 14:30 gives 14 + 30/60 = 14.5; seconds are ignored.
        val now = calendar.get(Calendar.HOUR_OF_DAY).toFloat() +
                calendar.get(Calendar.MINUTE) / 60f
        clockHand.floatValue = now
        kotlinx.coroutines.delay(60_000)
    }
}
