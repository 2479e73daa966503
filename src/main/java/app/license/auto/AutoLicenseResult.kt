/*
 * Holds the outcome of one automatic license check: a success flag, a message and an optional
 * error code.
 */
package app.license.auto

data class AutoLicenseResult(
    val success: Boolean,
    val message: String,
    val errorCode: String?
) {
    override fun toString() = "OtomatikLisansSonucu(basariliMi=$success, mesaj=$message, hataKod=$errorCode)"
}
