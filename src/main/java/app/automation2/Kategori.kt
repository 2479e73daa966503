package app.automation2

/** Category of an automation, from the signals and steps it uses; the order is the filter order. */
enum class Kategori { ARAC, ENERJI, GUVENLIK, KONUM_ZAMAN, BAGLANTI, TUS }
