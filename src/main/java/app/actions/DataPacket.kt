package app.actions

/** Operatör sunucusundan okunan SIM veri paketi. */
data class DataPacket(
    val totalBytes: Long?,
    val usedBytes: Long?,
    val remainingBytes: Long?,
    val packageName: String?,
    val bydTime: String?,
)
