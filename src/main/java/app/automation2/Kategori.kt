package app.automation2

/** Category of an automation, from the signals and steps it uses; the order is the filter order. */
enum class Kategori(val labelKey: String) {
    ARAC("ay.b.arac"),
    ENERJI("ge.e.enerji"),
    GUVENLIK("ge.suzgec.GUVENLIK"),
    KONUM_ZAMAN("ks.konum"),
    BAGLANTI("ay.b.baglanti"),
    TUS("od.t.tus");

    /** The chip title; the same text as the filter label. */
    val titleKey: String get() = labelKey
}
