/*
 * Holds one reading taken during a trip. Most readings are nullable, and the trailing ones default
 * to null so callers can omit them.
 */
package app.trip

data class TripSample(
    val timeMs: Long,
    val speed: Double?,
    val gear: GearboxMode?,
    val totalKm: Double?,
    val occupancy: Double?,
    val powerKw: Double?,
    val accelerations: List<SectionResult>,
    val gForce: Double?,
    val powerIsMeasured: Boolean,
    val remainingKwh: Double? = null,
    val meterKm: Double? = null,
    val hybridKm: Double? = null,
    val powerLevel: Int? = null,
    val fuelLiters: Double? = null,
) {
    /**
     * The printed labels differ from the property names, so renaming a property does not change
     * this text.
     */
    override fun toString(): String =
        "YolculukOrnegi(zamanMs=$timeMs, hiz=$speed, vites=$gear, toplamKm=$totalKm, doluluk=$occupancy" +
            ", gucKw=$powerKw, hizlanma=$accelerations, ivmeG=$gForce, gucGercekMi=$powerIsMeasured, kalanKwh=$remainingKwh" +
            ", sayac01Km=$meterKm, hevKm=$hybridKm, gucSeviyesi=$powerLevel, yakitSayacL=$fuelLiters)"
}
