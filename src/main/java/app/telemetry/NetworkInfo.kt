package app.telemetry

// Ag durumu: ag adi, olculu baglanti mi, internet var mi.
data class NetworkInfo(
    val network: String,
    val measured: Boolean?,
    val internetAvailable: Boolean
) {
    /**
     * measured prints as "null" when it is unknown.
     */
    override fun toString(): String =
        "AgBilgisi(ag=$network, olculu=$measured, internetVar=$internetAvailable)"
}
