package app.automation2

/** Category of an automation, from the signals and steps it uses; the order is the filter order. */
enum class Kategori(val labelKey: String) {
    ARAC("v9.oto.kat.arac"),
    ENERJI("v9.oto.kat.enerji"),
    GUVENLIK("v9.oto.kat.guvenlik"),
    KONUM_ZAMAN("v9.oto.kat.konumZaman"),
    BAGLANTI("v9.oto.kat.baglanti"),
    TUS("v9.oto.kat.tus");

    /** The chip title; the same text as the filter label. */
    val titleKey: String get() = labelKey
}
