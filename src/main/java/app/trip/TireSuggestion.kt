/*
 * Holds the suggested front and rear tire pressures for each model, plus an optional full-load
 * rear value, in a fixed lookup map.
 */
package app.trip

data class TireSuggestion(
    val front: Double,
    val rear: Double,
    val fullLoadRear: Double?,
) {
    override fun toString() =
        "LastikOnerisi(on=$front, arka=$rear, tamYukArka=$fullLoadRear)"

    companion object {
        /** Modele göre önerilen lastik basınçları. */
        val suggestions = mapOf(
            "Atto 2" to TireSuggestion(2.5, 2.5, null),
            "Dolphin" to TireSuggestion(2.5, 2.5, null),
            "Atto 3" to TireSuggestion(2.5, 2.5, null),
            "Seal U" to TireSuggestion(2.5, 2.5, null),
            "Seal U DM-i" to TireSuggestion(2.5, 2.5, null),
            "Seal" to TireSuggestion(2.5, 2.9, null),
            "Sealion 7" to TireSuggestion(2.9, 2.9, null),
            "Han" to TireSuggestion(2.5, 2.5, null),
            "Tang" to TireSuggestion(2.6, 2.6, 2.9),
        )
    }
}
