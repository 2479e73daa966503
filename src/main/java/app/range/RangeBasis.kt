package app.range

/**
 * Which figure the shown range ("menzil") is based on: the car's own reported electric range
 * (statistic.getElecDrivingRangeValue, signal "menzil") or the personal estimate from the
 * remaining battery energy and the driver's own consumption (signal "kisiselMenzil").
 */
enum class RangeBasis {
    ARAC,
    KISISEL,
}
