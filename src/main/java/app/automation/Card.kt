/*
 * Immutable value holder for one card's fields; as a data class it gets structural equality,
 * hashing and copy.
 */
package app.automation

data class Card(
    val kod: String,
    val ad: String,
    val kategori: String,
    val oy: Int,
    val kurulum: Int,
    val riskler: List<String>,
    val komutlar: List<String>,
    val surum: Int,
    val adimSayisi: Int,
    val doldurulacakSayisi: Int,
    val paylasimGun: String,
    val benimMi: Boolean,
    val oyVerdimMi: Boolean,
    val baglanti: String,
)
