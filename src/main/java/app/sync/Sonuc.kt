/*
 * Holds a command type, internet flag, optional server time and optional error.
 */
package app.sync

data class Sonuc(
    val tur: CommandType,
    val internet: Boolean,
    val sunucuMs: Long?,
    val hata: CommandError?,
)
