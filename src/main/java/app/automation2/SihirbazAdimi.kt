package app.automation2

/** Steps of the automation wizard, in the order they are shown. */
enum class SihirbazAdimi {
    NE_ZAMAN,
    KOSUL,
    NE_YAPSIN,
    AYARLAR,
    OZET,
}
