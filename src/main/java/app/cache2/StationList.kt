/*
 * Result of a station lookup: a status, optional location and fetch times in milliseconds, a
 * whole-number search radius in km, the stations and a source code.
 */
package app.cache2

data class StationList(
    val status: String,
    val locationMs: Long?,
    val fetchedMs: Long?,
    val radiusKm: Int,
    val stations: ArrayList<Station>,
    val source: String,
) {
    override fun toString(): String =
        "IstasyonListesi(durum=$status, konumMs=$locationMs, alinmaMs=$fetchedMs, yaricapKm=$radiusKm" +
            ", istasyonlar=$stations, kaynakKod=$source)"
}
