/*
 * Holds the checker's published snapshot: whether a check is running and the last result.
 */
package app.license.auto

data class AutoLicenseState(
    val inProgress: Boolean = false,
    val result: AutoLicenseResult? = null
) {
    override fun toString() = "OtomatikLisansDurumu(islemde=$inProgress, sonuc=$result)"
}
