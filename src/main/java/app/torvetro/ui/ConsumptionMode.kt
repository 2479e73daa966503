package app.torvetro.ui

/** The period a consumption card sums: last drive, since the last charge, today, this month; [key] is stored and names the "eo.c." text. */
enum class ConsumptionMode(val key: String) {
    SURUS("surus"),
    SARJ("sarj"),
    BUGUN("bugun"),
    AY("ay"),
}
