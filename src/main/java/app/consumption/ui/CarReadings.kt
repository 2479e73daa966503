package app.consumption.ui

import app.climate.theme.bilgisiMİ
import app.input.localize
import app.trip.CarSnapshot

/** [key]'s reading in [snapshot], only while it is still inside its read window at [nowMs]; else null. */
fun readDouble(snapshot: CarSnapshot?, nowMs: Long, key: String): Double? =
    if (snapshot != null && snapshot.isSettled(nowMs, key)) snapshot.readValue(key) else null

/** Front-left door lock at [nowMs]: 2 locked (true), 1 unlocked (false), anything else unknown (null). */
fun readLocked(snapshot: CarSnapshot?, nowMs: Long): Boolean? =
    when (readDouble(snapshot, nowMs, "ota.getLFDoorLockState")?.toInt()) {
        2 -> true
        1 -> false
        else -> null
    }

/** [key]'s reading as the vehicle screen's tiles take it: [readDouble]. */
fun numericValue(snapshot: CarSnapshot?, nowMs: Long, key: String): Double? = readDouble(snapshot, nowMs, key)

/** A temperature in the user's unit (BydScreens.formatTemperature). */
fun formatTemperature(celsius: Double?): String = BydScreens.formatTemperature(celsius)

/** The lock tile's value: locked, unlocked, or a dash while unknown. */
fun lockText(locked: Boolean?): String = when (locked) {
    true -> localize("ya.kilitli")
    false -> localize("ya.kilitAcik")
    null -> "\u2014"
}

/** Open, closed or a dash (the status scene's words). */
fun openClosedText(open: Boolean?): String = bilgisiMİ(open)

/** The cabin and outside PM2.5 (the sensor's two values, as the cabin air card labels them), each null while unread. */
fun cabinPm(snapshot: CarSnapshot?, nowMs: Long): Pair<Double?, Double?> = snapshot?.pm25() ?: Pair(null, null)
