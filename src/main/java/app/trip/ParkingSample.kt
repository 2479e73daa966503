package app.trip

data class ParkingSample(

    val timestampMs: Long,

    val power: Int?,

    val gear: ChargeReading?,

    val speed: Double?,

    val occupancy: Double?,

    val kwh: Double?,

    val chargerPlugged: Boolean?,

    val flag: Int,
) {
    // The same fields under the names MultiHolder.mergeSession reads (latitude/longitude carry the
    // charge and kWh points of the park session).
    val timestamp: Long get() = timestampMs
    val powerState: Int? get() = power
    val extraFlag: Boolean? get() = chargerPlugged
    val flags: Int get() = flag
    val latitude: Double? get() = occupancy
    val longitude: Double? get() = kwh

    /**
     * Labels are Turkish field names rather than the property names, in constructor order.
     */
    override fun toString(): String =
        "ParkOrnegi(zamanMs=" + timestampMs +
            ", guc=" + power +
            ", vites=" + gear +
            ", hiz=" + speed +
            ", doluluk=" + occupancy +
            ", kwh=" + kwh +
            ", sarjFisi=" + chargerPlugged +
            ", bayrak=" + flag + ")"
}
