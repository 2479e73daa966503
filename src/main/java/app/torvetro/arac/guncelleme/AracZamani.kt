package app.torvetro.arac.guncelleme

/** Güncelleme kurallarında aracın durumu. */
enum class AracZamani {
    KAPALI,
    ACIK_DURUYOR,
    SURUSTE,
    BILINMIYOR,
}
