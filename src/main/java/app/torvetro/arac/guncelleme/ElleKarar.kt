package app.torvetro.arac.guncelleme

/** Elle istenen güncellemenin değerlendirme sonucu. */
enum class ElleKarar {
    ZATEN_SURUYOR,
    ZATEN_GUNCEL,
    SURUS_YASAK,
    SESSIZ_KAPALI,
    AG_YOK,
    BASLA,
}
