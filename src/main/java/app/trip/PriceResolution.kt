/*
 * Holds resolved prices keyed by session start time, plus AC and DC catch-all prices.
 */
package app.trip

data class PriceResolution(
    val fiyatlar: Map<Long, Double> = emptyMap(),
    val digerAc: Double? = null,
    val digerDc: Double? = null,
) {
    override fun toString(): String =
        "FiyatCozumu(fiyatlar=$fiyatlar, digerAc=$digerAc, digerDc=$digerDc)"
}
