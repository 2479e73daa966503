package app.automation

/** Aracin anlik durumu. */
data class VehicleState(
    val guc: Int?,
    val hiz: Double?,
    val vites: Int?,
    val kilit: Int?,
    val kapali: Boolean?,
    val kapiOlayi: Int,
) {

    /**
     * Park halinde: guc 0, hiz 0, vites 1 ve kilit 1 ya da 2.
     * Bilinmeyen degerler park sayilmaz.
     */
    fun isParked(): Boolean {
        val powerOff = guc == 0
        val speedZero = hiz == 0.0
        val gearPark = vites == 1
        // Any null field fails its check, so unknown data never counts as parked. A speed of 0.1
        // counts as moving.
        val doorSafe = kilit in listOf(1, 2)
        return powerOff && speedZero && gearPark && doorSafe
    }

    override fun toString(): String =
        "Arac(guc=$guc, hiz=$hiz, vites=$vites, kilit=$kilit, kapali=$kapali, kapiOlayi=$kapiOlayi)"
}
