/*
 * Immutable snapshot of connection flag, last command time in ms and last message.
 */
package app.sync

data class ConnectionStatus(
    val connected: Boolean,
    val lastCommandMs: Long,
    val lastMessage: String?
) {
    override fun toString(): String =
        "Durum(bagli=$connected, sonKomutMs=$lastCommandMs, sonMesaj=$lastMessage)"
}
