package app.automation2

/** Kinds of error found in a condition tree. */
enum class TreeErrorType {
    GRUP_BOS,
    KOSUL_GECERSIZ,
    COK_DERIN,
    COK_KOSUL,
    COK_YAPRAK,
    MANTIK,
}
