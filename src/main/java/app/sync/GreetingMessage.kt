package app.sync

/**
 * Value holder; equality compares kod, baslik and metin together.
 */
data class Karsilama(val kod: String, val baslik: String, val metin: String)
