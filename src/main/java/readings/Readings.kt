package readings

import app.climate.theme.bilgisiMİ
import app.consumption.ui.BydScreens
import app.consumption.ui.cabinPm
import app.torvetro.ui2.DashboardComponents
import app.trip.CarSnapshot

/** A door's state: open, closed or a dash. */
fun doorStateLabel(open: Boolean?): String = bilgisiMİ(open)

/** [value] with [digits] decimals in the app language. */
fun formatDecimal(digits: Int, value: Double): String = DashboardComponents.formatNumber(value, digits)

/** A temperature in the user's unit, a dash while unread. */
fun formatTemperature(celsius: Double?): String = BydScreens.formatTemperature(celsius)

/** The cabin and outside PM2.5 ([cabinPm]). */
fun particulateReadings(snapshot: CarSnapshot?, now: Long): Pair<Double?, Double?> = cabinPm(snapshot, now)

/** [key]'s reading while inside its read window (app.consumption.ui.readDouble). */
fun readDouble(snapshot: CarSnapshot?, now: Long, key: String): Double? = app.consumption.ui.readDouble(snapshot, now, key)
