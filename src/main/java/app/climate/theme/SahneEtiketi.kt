/*
 * Ties a HeaderContent point to deger, ad and the uyari flag.
 */
package app.climate.theme

data class SahneEtiketi(
    val nokta: HeaderContent,
    val deger: String,
    val ad: String,
    val uyari: Boolean
)
