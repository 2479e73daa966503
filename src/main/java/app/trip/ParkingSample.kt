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
