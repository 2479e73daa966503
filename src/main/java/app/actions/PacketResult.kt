package app.actions

/** Bir SIM paketi sorgusunun sonucu: paket ya da hata, bölge, süre ve sunucunun tanı kodu. */
data class PacketResult(
    val packet: DataPacket? = null,
    val error: String? = null,
    val region: String? = null,
    val durationMs: Long = 0L,
    val diagnosisCode: String? = null,
)
