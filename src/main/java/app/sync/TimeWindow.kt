package app.sync

/**
 * One usage row of a day in UsageLog (kind 1), keyed "category|label": the summed [startTime] and
 * [endTime] amounts and the [count] of recorded uses. UsageLog adds to it in place.
 */
class TimeWindow(
    @JvmField var startTime: Long,
    @JvmField var endTime: Long,
    @JvmField var count: Int,
) {
    constructor() : this(0L, 0L, 0)
}
