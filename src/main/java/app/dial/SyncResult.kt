/*
 * Counts of items added and removed by a sync, plus an optional error message.
 */
package app.dial

data class SyncResult(
    val added: Int,
    val removed: Int,
    val error: String?
) {
    override fun toString(): String = "EsitlemeSonucu(yeni=$added, kaldirilan=$removed, hata=$error)"
}
