package app.torvetro.ui

/** Battery level band for colouring (pickLevelColor): critical up to 10 %, low up to 20 %, normal above. Order is fixed there. */
enum class ChargeLevel {
    KRITIK,
    DUSUK,
    OLAGAN,
}
