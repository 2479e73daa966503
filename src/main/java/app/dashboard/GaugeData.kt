package app.dashboard

/**
 * Readings default to null and signals to false, so an instance can be built from whatever values
 * are known.
 */
data class GaugeData(
    val speed: Float? = null,
    val powerKw: Float? = null,
    val gear: String? = null,
    @JvmField val stateOfCharge: Float? = null,
    val preciseSoc: Float? = null,
    val rangeKm: Int? = null,
    val leftSignal: Boolean = false,
    val rightSignal: Boolean = false,
    val brake: Boolean = false,
    val outsideTemp: Double? = null,
    val navTitle: String? = null,
    val navSubtitle: String? = null,
    val navDirection: TurnDirection? = null,
    val music: String? = null,
    val artist: String? = null,
    /** Where the track plays from: the car's own source type name (RADYO, BLUETOOTH ...) or the media session kind. */
    val musicSource: String? = null,
    val driveMode: Int? = null,
    val consumption: Double? = null,
    val totalKm: Double? = null,
    val model: String = "Seal",
    val speedLimit: Int? = null,
    val ready: Boolean? = null,
    val extra: KadranEkVerisi = KadranEkVerisi()
)
