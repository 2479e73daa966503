package app.automation2

/**
 * Equality compares only anahtar, so errors with equal keys match.
 */
data class Hata(val anahtar: String) : Durum
