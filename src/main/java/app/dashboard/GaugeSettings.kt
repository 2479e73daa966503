package app.dashboard

/** Dashboard display settings. */
data class GaugeSettings(
    val dialStyle: StringCallback = StringCallback.UFUK,
    val showAir: Boolean = true,
    val modeEnabled: Boolean = true,
    val showRing: Boolean = true,
    val showTop: Boolean = true,
    val largeDial: Boolean = false,
    val showPlate: Boolean = false,
)
