package app.cache2

import app.input.localize

data class Station(
    val id: String,
    val name: String?,
    val operator: String?,
    val brand: String?,
    val lat: Double,
    val lon: Double,
    val distanceKm: Double,
    val plugs: kotlin.collections.List<Socket2>,
    val openingHours: String?,
    val paidOnly: Boolean?,
    val prices: kotlin.collections.List<FuelPrice>,
) {
    /**
     * Takes the highest reported plug power, and is null when no plug reports one.
     */
    fun averagePowerKw(): Double? = plugs.mapNotNull { it.powerKw }.maxOrNull()
    /** The plugs under the name the station filters use (SemanticsLambda2: a DC socket). */
    val sockets: kotlin.collections.List<Socket2> get() = plugs
    /** The position under the names the distance lambda reads (LambdaAdapter). */
    val latitude: Double get() = lat
    val longitude: Double get() = lon

    /**
     * Falls back from name to brand to operator, then to a localized placeholder, so the result is
     * never null.
     */
    fun displayName(): String = name ?: brand ?: operator ?: localize("yk.adsiz")

    override fun toString(): String =
        "Istasyon(kod=$id, ad=$name, operator=$operator, marka=$brand, enlem=$lat, boylam=$lon" +
            ", mesafeKm=$distanceKm, soketler=$plugs, acikSaatler=$openingHours, ucretli=$paidOnly, fiyatlar=$prices)"
}
