package app.torvetro.ui

/**
 * Plain holder of a key and two values. It is not a data class, so equality is identity.
 */
class KeyedPair(
    val anahtar: String,
    val first: d0.f_2,
    val second: d0.f_2
)
