package app.torvetro.ui

/**
 * The period a consumption card sums: last drive, since the last charge, today, this month; [key] is stored and names the
 * "eo.c." text. DrivingReport maps the four in this order to its primary..quaternary tariffs; the period names stand beside.
 */
enum class ConsumptionMode(val key: String) {
    PRIMARY("surus"),
    SECONDARY("sarj"),
    TERTIARY("bugun"),
    QUATERNARY("ay");

    companion object {
        val SURUS get() = PRIMARY
        val SARJ get() = SECONDARY
        val BUGUN get() = TERTIARY
        val AY get() = QUATERNARY
    }
}
