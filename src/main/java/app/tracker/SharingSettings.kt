package app.tracker

/** ABRP ayarları: jeton, gönderim kipi ve gönderim aralığı (sn). */
data class SharingSettings(
    val token: String,
    val chargeMode: ChargeMode,
    val intervalSeconds: Int,
) {
    val isTokenValid: Boolean get() = token.isNotBlank()

    /** The send mode, as the upload panel reads it. */
    val mode: ChargeMode get() = chargeMode

    fun hasToken(): Boolean = isTokenValid
}
