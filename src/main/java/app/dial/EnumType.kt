package app.dial

/** Value type of a dial data source: number, flag or text. */
enum class EnumType {
    SAYI,
    MANTIK,
    METIN,
}
