package app.license.auto

/** Lisans hatırlatmasının türü (metinleri lh.internet, lh.deneme, lh.abonelik). */
enum class ClipStream {
    INTERNET,
    DENEME,
    ABONELIK,
}
