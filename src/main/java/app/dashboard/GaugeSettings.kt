package app.dashboard

/** Dashboard display settings. */
data class GaugeSettings(
    val dialStyle: StringCallback = StringCallback.UFUK,
    @JvmField
    val showAir: Boolean = true,
    @JvmField
    val modeEnabled: Boolean = true,
    @JvmField
    val showRing: Boolean = true,
    @JvmField
    val showTop: Boolean = true,
    @JvmField
    val largeDial: Boolean = false,
    @JvmField
    val showPlate: Boolean = false,
)
