/*
 * Groups seven unit choices, each with a fixed default enum value, so UnitSelection() gives the
 * complete default selection.
 */
package app.trip

import org.json.JSONObject

// Birim seçimi — her alanın kodu JSON'a yazılır.
data class UnitSelection(
    val mesafe: DistanceUnit = DistanceUnit.KM,
    val sicaklik: TemperatureUnit = TemperatureUnit.C,
    val guc: PowerUnit = PowerUnit.KW,
    val basinc: PressureUnit = PressureUnit.BAR,
    val tuketim: ConsumptionUnit = ConsumptionUnit.KWH100,
    val yakit: FuelUnit = FuelUnit.L100,
    val saat: ColorTokens = ColorTokens.S24
) {
    /**
     * The stored value is each unit's code property, not the enum constant's name, so a renamed
     * constant keeps its JSON form.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("mesafe", mesafe.code)
        .put("sicaklik", sicaklik.code)
        .put("guc", guc.code)
        .put("basinc", basinc.code)
        .put("tuketim", tuketim.code)
        .put("yakit", yakit.code)
        .put("saat", saat.code)

    /**
     * Labels the record BirimSecimi and prints each unit through its own toString.
     */
    override fun toString(): String =
        "BirimSecimi(mesafe=$mesafe, sicaklik=$sicaklik, guc=$guc, basinc=$basinc, " +
            "tuketim=$tuketim, yakit=$yakit, saat=$saat)"
}
