package app.sync

/** Devirde silinen yerel veri grupları; [key] ilerleme kaydında kullanılır. */
enum class ConstantsHolder {
    OTURUM,
    YEREL_GECMIS,
    GUVENLI_YERLER,
    OTOMASYONLAR,
    BAGLI_TELEFONLAR,
    KOLTUK_HAFIZASI,
    ABRP,
    UYGULAMA_KILIDI,
    NAV_ADRESLERI,
    UZAK_EKRAN,
    KURULUM,
    TANI_DESTEK,
    ANAHTAR_DEPO,
    KAYITLAR;

    val key: String get() = name
}
