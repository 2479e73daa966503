package app.sync

/** Sunucuya erişim denemesinin hatası. */
enum class CommandError {
    AD,
    ZAMAN,
    BAGLANTI,
    SUNUCU,
}
