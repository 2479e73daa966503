package app.ui2

import app.climate.theme.ScreenState
import app.trip.CarSnapshot
import app.trip.PowerInfo

/** The screen clock (ms) as DashboardContentLambda reads it ([ScreenState.clockMillis]). */
internal fun ScreenState.currentTime(): Long = clockMillis()

/** The current car snapshot ([ScreenState.currentValue]). */
internal fun ScreenState.snapshot(): CarSnapshot? = currentValue()

/** Power (kW) and when it was read. */
internal val PowerInfo.power: Double? get() = kw
internal val PowerInfo.powerAt: Long get() = powerMs

/** Highest battery temperature and when it was read. */
internal val PowerInfo.batteryTemp: Double? get() = temperature
internal val PowerInfo.batteryTempAt: Long get() = temperatureMs

/** Today's peak power (kW). */
internal val PowerInfo.todayPeak: Double? get() = peakKw

/** The power limit indicator state at [now] ("sinirli", "gostergeKapali", "bilinmiyor"). */
internal fun PowerInfo.limitStatus(now: Long): String = getLimitStatus(now)
