package subscription

import app.license.auto.LicenseStatus
import app.license.auto.LicenseType

/** The licence as the settings' licence section shows it: LisansYoneticisi's status (durum) under the section's names. */
class License(@JvmField val status: LicenseStatus) {
    /** The status line (the type's "ld.*" text, or the revocation message). */
    val statusText: String get() = status.message

    val type: LicenseType get() = status.type

    /** The plan of the held licence document; null while no document is held. */
    val plan: Plan? get() = status.content?.let { Plan(it.plan, it.subscriptionEnd, it.rentalEnd) }
}
