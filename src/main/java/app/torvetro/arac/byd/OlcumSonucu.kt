/*
 * Holds one metric reading: raw and converted values, status, optional error, source and
 * timestamps.
 */
package app.torvetro.arac.byd

data class OlcumSonucu(
    val metrik: Metrik,
    val ham: Any?,
    val deger: Double?,
    val durum: OlcumDurumu,
    val hata: String? = null,
    val kaynak: String? = null,
    val okumaZamaniMs: Long? = null,
    val olayZamaniMs: Long? = null
)
{
    /** The converted value ([deger]). */
    val value: Double? get() = deger
}
