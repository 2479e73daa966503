/*
 * Holds optional byte totals, a package name and a time string.
 */
package app.actions

data class Paket(
    val toplamBayt: Long?,
    val kullanilanBayt: Long?,
    val kalanBayt: Long?,
    val paketAdi: String?,
    val bydZaman: String?,
)
