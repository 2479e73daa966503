package app.license.auto

/** Lisans durumunun türü; her türün ekranda gösterilen metin anahtarı vardır. */
enum class LicenseType(val metinKod: String) {
    YOK("ld.yok"),
    BOZUK("ld.bozuk"),
    BASKA_ARAC("ld.baskaArac"),
    IPTAL(""),
    SAAT("ld.saat"),
    UZUN_SURE("ld.uzunSure"),
    DENEME_DOLDU("ld.denemeDoldu"),
    ABONELIK_DOLDU("ld.abonelikDoldu"),
    CEVRIMDISI("ld.cevrimdisi"),
    ETKIN("ld.etkin");

    /** Özellikler yalnız doğrulanmış ve süresi dolmamış bir belgeyle açılır. */
    fun isActive(): Boolean = this == ETKIN || this == CEVRIMDISI

    fun isValid(): Boolean = isActive()

    fun yetkiliMi(): Boolean = isActive()
}
