package app.trip

/** Yolculuk birleştirme / ayırma sonucu. */
enum class SyncResult {
    TAMAM,
    HATA,
    COK_UZUN,
}
