package app.license.auto

/** Eşleşme kodu, adresi, bitiş zamanı ve isteğe bağlı sorgu anahtarı. */
data class MatchInfo(
    val code: String,
    val address: String,
    val expiresMs: Long,
    val queryKey: String?,
) {
    override fun toString(): String =
        "EslesmeBilgisi(kod=$code, adres=$address, bitisMs=$expiresMs, sorguAnahtari=$queryKey)"
}
