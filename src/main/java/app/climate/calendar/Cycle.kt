package app.climate.calendar

/** Steps through the seven week days ("gy.gun.0" .. "gy.gun.6"), wrapping at both ends. */
object Cycle {
    const val DAYS = 7

    /** The day [step] days away from [index]: shift(6, 1) is 0 and shift(0, -1) is 6. */
    fun shift(index: Int, step: Int): Int = Math.floorMod(index + step, DAYS)
}
