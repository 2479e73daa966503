package app.tracker

/** ABRP ayarları: jeton, gönderim kipi ve gönderim aralığı (sn). */
data class SharingSettings(
    val token: String,
    val chargeMode: ChargeMode,
    val intervalSeconds: Int,
) {
    val isTokenValid: Boolean get() = token.isNotBlank()
}
