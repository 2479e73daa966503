package app.trip

import org.json.JSONObject

// Birim seçimi — her alanın kodu JSON'a yazılır.
internal data class UnitSelection(
    val distanceUnit: DistanceUnit = DistanceUnit.KM,
    val temperatureUnit: TemperatureUnit = TemperatureUnit.C,
    val powerUnit: PowerUnit = PowerUnit.KW,
    val pressureUnit: PressureUnit = PressureUnit.BAR,
    val consumptionUnit: ConsumptionUnit = ConsumptionUnit.KWH100,
    val fuelUnit: FuelUnit = FuelUnit.L100,
    val colorTokens: ColorTokens = ColorTokens.S24
) {
    /**
     * Only each unit's code is stored, so reading a selection back needs those codes to stay
     * stable.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("mesafe", distanceUnit.code)
        .put("sicaklik", temperatureUnit.code)
        .put("guc", powerUnit.code)
        .put("basinc", pressureUnit.code)
        .put("tuketim", consumptionUnit.code)
        .put("yakit", fuelUnit.code)
        .put("saat", colorTokens.code)

    /**
     * The label is BirimSecimi.
     */
    override fun toString(): String =
        "BirimSecimi(mesafe=$distanceUnit, sicaklik=$temperatureUnit, guc=$powerUnit, basinc=$pressureUnit, " +
            "tuketim=$consumptionUnit, yakit=$fuelUnit, saat=$colorTokens)"
}
