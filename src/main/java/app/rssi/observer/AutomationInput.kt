package app.rssi.observer

data class AutomationInput(
    val settingsOn: Boolean,
    val ready: Boolean,
    val flowActive: Boolean,
    val btOn: Boolean?,
    val connected: Boolean?,
    val energyLimit: Boolean,
    val vehicleOff: Boolean
) {
    /**
     * Nullable fields print as null when the state is unknown.
     */
    override fun toString(): String =
        "Girdi(ayarAcik=$settingsOn, hazir=$ready, akisVar=$flowActive, btAcik=$btOn, bagli=$connected, " +
            "parkEnerjiSiniri=$energyLimit, aracKapali=$vehicleOff)"
}
