package app.dashboard

/** The next manoeuvre of the navigation route. */
enum class TurnDirection {
    DUZ,
    SOL,
    SAG,
    HAFIF_SOL,
    HAFIF_SAG,
    U_DONUS,
    KAVSAK,
    VARIS,
}
