package app.tracker

import org.json.JSONObject

/** ABRP genel telemetri biçimi (utc, soc, speed, lat, lon ...) ve gönderimi. */
object TelemetryPayload {
    /** Seçilebilen gönderim aralıkları (sn). */
    @JvmField val INTERVAL_OPTIONS: List<Int> = listOf(5, 10, 15, 30)

    /** SOC yoksa rapor gönderilmez (null). */
    fun toJson(r: ReportPayload): JSONObject? {
        val soc = r.batterySoc?.takeIf { it in 0.0..100.0 } ?: return null
        val json = JSONObject()
            .put("utc", r.timestamp)
            .put("soc", soc)
            .put("is_charging", if (r.isCharging) 1 else 0)
            .put("is_dcfc", if (r.isFastCharging) 1 else 0)
            .put("is_parked", if (r.isParked) 1 else 0)
        r.speedKmh?.let { json.put("speed", it) }
        r.powerKw?.let { json.put("power", it) }
        if (r.lat != null && r.lon != null) json.put("lat", r.lat).put("lon", r.lon)
        r.altitudeM?.let { json.put("elevation", it) }
        r.batteryTempMax?.let { json.put("batt_temp", it) }
        r.ambientTemp?.let { json.put("ext_temp", it) }
        r.odometerKm?.let { json.put("odometer", it) }
        r.rangeKm?.let { json.put("est_battery_range", it) }
        r.batteryHealth?.let { json.put("soh", it) }
        return json
    }

    fun send(token: String, payload: JSONObject): Pair<Int, Boolean> = TelemetrySender(token, payload).send()
}
