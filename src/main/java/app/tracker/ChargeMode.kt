package app.tracker

/** ABRP'ye gönderim kipi: kapalı, yalnız bu sürüş, her zaman. */
enum class ChargeMode {
    KAPALI,
    BIR,
    HER,
}
