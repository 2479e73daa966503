/*
 * Holds a model's folder and optional recommended values; the one-argument constructor leaves the
 * Doubles null and eser blank.
 */
package app.zenrotia

internal data class ModelGorseli(
    val klasor: String?,
    val onerilenOn: Double?,
    val onerilenArka: Double?,
    val eser: String,
    val onerilenTamYukArka: Double?,
) { constructor(klasor: String?) : this(klasor, null, null, "", null) }
