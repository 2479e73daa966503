/*
 * Holds a licence's content fields as plain values. Only subscriptionEnd may be null, and toString
 * prints its own labels instead of the data-class default.
 */
package app.license.auto

/** Lisans içeriğinin alanları. */
data class LicenseContent(
    val licenseCode: String,
    val vehicle: String,
    val plan: String,
    val subscriptionEnd: Long?,
    val rentalEnd: Long,
    val issuedAt: Long,
) {
    override fun toString(): String =
        "LisansIcerik(lisansKod=$licenseCode, arac=$vehicle, plan=$plan, abonelikBitis=$subscriptionEnd, kiraBitis=$rentalEnd, verilis=$issuedAt)"
}
