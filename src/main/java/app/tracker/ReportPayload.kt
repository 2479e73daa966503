package app.tracker

/** Bir ABRP telemetri noktası; bilinmeyen değerler null. */
data class ReportPayload(
    val timestamp: Long,
    val batterySoc: Double?,
    val speedKmh: Double?,
    val powerKw: Double?,
    val lat: Double?,
    val lon: Double?,
    val altitudeM: Double?,
    val isCharging: Boolean,
    val isFastCharging: Boolean,
    val isParked: Boolean,
    val batteryTempMax: Double?,
    val ambientTemp: Double?,
    val odometerKm: Double?,
    val rangeKm: Double?,
    val batteryHealth: Double?,
)
