package app.dashboard2

import app.consumption.ui.BydScreens
import app.trip.ChargeReading
import app.trip.DrivingState

/**
 * Names DashboardState reads on the trip classes.
 * - The gear header reads the snapshot's state code as a gear code ([ChargeReading.code]): the two forward-drive
 *   positions (D and S) both show "D", any other code shows its [ChargeReading] label.
 * - The day's samples are the driving state's power trail; the session summaries are its accelerations.
 */
internal val ChargeReading.Companion.DISCHARGING: Int get() = ChargeReading.D.code

internal val ChargeReading.Companion.AC: Int get() = ChargeReading.S.code

/** The gear letter of a gear code, or the code itself when it is no known position. */
internal val Int.label: String get() = ChargeReading.kodla(this)?.label ?: toString()

internal val DrivingState.daySummaries get() = trail

/** The clock text of [millis] in the app's time format ([BydScreens.formatClock]). */
internal fun BydScreens.formatDateTime(millis: Long): String = formatClock(millis)
