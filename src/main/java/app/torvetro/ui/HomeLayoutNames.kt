package app.torvetro.ui

/** SpeedometerScreen's names for the home layout vocabulary. */
typealias PartitionMode = VehicleSize

/**
 * SpeedometerScreen's section kinds. HOST is the pane of the app's own home screen
 * ("torvetro"): the screen draws it in its host area, and with the split closed (a full layout of the home pane) the
 * host fills the screen. PROJECTED is the phone projection pane, whose sizes the screen reports. PRIMARY is the pane
 * the screen widens and fades during the drive switches; none of the four kinds the layout stores is such a pane,
 * so it is none (no section matches it).
 */
object SectionType {
    val HOST: SignalResponse = SignalResponse.PRIMARY
    val PROJECTED: SignalResponse = SignalResponse.SECONDARY
    val PRIMARY: SignalResponse? = null
}
