/*
 * Resolves a per-kWh price for each charge session and blends those prices into a running average
 * over past sessions. priceOf tries the season price for the session's start time, then the
 * resolved price map, then an AC or DC catch-all price chosen by the session's charge type.
 * averagePrice walks the sessions in start order and weights each new price against the energy
 * still carried in the battery. The tariff list is built once, on first access.
 */
package app.trip

import kotlin.math.min

class ChargeCostModel(
    val sarjlar: List<ChargeSession>,
    val sezonFiyatlari: Map<Long, Double>,
    val yoldaFiyat: Double?,
    val kapasiteKwh: Double?,
    val edgeTabanFiyat: Map<Long, Double>,
    val plugRatio: Double,
    val fiyatCozumu: PriceResolution,
) {
    // Aynı alanlar, çağıranların kullandığı adlarla.
    val sessions: List<ChargeSession> get() = sarjlar
    val ratio: Double get() = plugRatio

    val tarifeler: List<ChargeTariff> by lazy {
        buildChargeTariffList(sarjlar, edgeTabanFiyat, plugRatio)
    }

    fun priceOf(s: ChargeSession): Double? {
        // A season price is used only if it lies in (0, 100000]; an out-of-range entry falls
        // through to the resolution map, which has no range check.
        sezonFiyatlari[s.startMs]?.let { if (it > 0.0 && it <= 100000.0) return it }
        fiyatCozumu.fiyatlar[s.startMs]?.let { return it }
        // DC sessions prefer digerDc and fall back to digerAc; all other sessions do the reverse.
        val isDc = TripCalculations.chargeTypeOf(s, plugRatio) == "DC"
        return if (isDc) fiyatCozumu.digerDc ?: fiyatCozumu.digerAc
        else fiyatCozumu.digerAc ?: fiyatCozumu.digerDc
    }

    fun priceOrDefault(s: ChargeSession): Double? = priceOf(s) ?: yoldaFiyat

    /** The settings of this model without its charge list. */
    fun toSnapshot(): CostSettings =
        CostSettings(sezonFiyatlari, yoldaFiyat, kapasiteKwh, edgeTabanFiyat, plugRatio, fiyatCozumu)

    /**
     * Example with a 60 kWh capacity. A first session at price 5 adding 20 kWh with no start
     * percentage gives average 5, and known becomes 20. A second session at 50% start, price 8,
     * adding 10 kWh sets known to 30, so the average is (8·10 + 5·30) / 40 = 5.75, and known
     * becomes 40.
     */
    fun averagePrice(upToMs: Long): Double? {
        val fallback = yoldaFiyat
            ?.takeIf { it.isFinite() && it > 0.0 && it <= 100000.0 }
        val limit = kapasiteKwh
            ?.takeIf { it.isFinite() && it > 0.0 }
            ?: Double.POSITIVE_INFINITY
        var known = 0.0
        // Starting from the fallback gives it zero weight while carried is 0, so the first priced
        // session replaces it.
        var average = fallback
        sarjlar.asSequence()
            .filter { it.startMs < upToMs && (it.addedKwh ?: 0.0) > 0.0 }
            .sortedBy { it.startMs }
            .forEach { s ->
                val price = priceOf(s)
                    ?.takeIf { it.isFinite() && it >= 0.0 && it <= 100000.0 }
                    ?: fallback ?: return@forEach
                // The filter above keeps only sessions whose addedKwh is above zero, so the value
                // is non-null here.
                val added = s.addedKwh!!
                // Energy already in the battery comes from the known start percentage when capacity is known
                if (limit.isFinite()) {
                    // Without a finite capacity the start percentage is ignored, and known simply
                    // accumulates added energy.
                    s.startCharge?.let { known = it * limit / 100 }
                }
                val carried = known.coerceIn(0.0, limit)
                val prev = average
                // The denominator is never zero, because added is always above zero.
                average = if (prev != null) (price * added + prev * carried) / (carried + added) else price
                known = min(carried + added, limit)
            }
        return average
    }
}
