package app.torvetro.ui

/**
 * Top view of the home screen ("ustGorunum"). Order is fixed by the ordinal branches in GaugeComposables; the fourth
 * constant is used there only by position (ordinal 3, drawn with the indicator bar) and is named from that use.
 */
enum class ChartEntry(val key: String) {
    TORVETRO("torvetro"),
    CERCEVE("cerceve"),
    GOSTERGE("gosterge"),
    GOSTERGE_CUBUK("gostergeCubuk");

    companion object {
        fun byKey(key: String?): ChartEntry = entries.firstOrNull { it.key == key } ?: TORVETRO
    }
}
