package app.climate.ui

/**
 * Klima panelinin araçtan okunan anlık durumu (AcStateCollector'ın ClimateReading'i); okunamayan
 * alanlar null. Koltuk, havalandırma ve direksiyon okumaları yalnızca [comfortMode] true iken
 * geçerlidir. The parameters follow the collector's positional order.
 */
data class ClimateSnapshot(
    val driverTemperature: Double?,
    val passengerTemperature: Double?,
    val openFlag: Boolean?,
    val frontDefrost: Boolean?,
    val rearDefrost: Boolean?,
    val innerAir: Boolean?,
    val fanSpeed: Int?,
    val comfortMode: Boolean,
    val driverHeating: Int?,
    val passengerHeating: Int?,
    val driverAirFlow: Int?,
    val passengerAirFlow: Int?,
    val steeringHeating: Boolean?,
    val direction: Int?,
    val directionCount: Int?,
    val mode: Int?,
    val ventilation: Boolean?,
    val compressor: Int?,
    val workMode: Int?,
    val heatPump: Boolean,
) {
    /** The compressor mode as the panel state holds it. */
    val rawCompressor: Double? get() = compressor?.toDouble()
}

/** AcStateCollector's name for the snapshot. */
typealias ClimateReading = ClimateSnapshot

/**
 * Klima aygıtının okumalarından panel durumunu toplar (AcStateCollector); koltuk, havalandırma ve
 * direksiyon değerleri [isInitial] ile okunur.
 */
internal fun ClimateController.readClimateSnapshot(isInitial: Boolean): ClimateSnapshot =
    AcStateCollector(this, isInitial).collect()
