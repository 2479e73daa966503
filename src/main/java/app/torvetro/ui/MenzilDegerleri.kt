package app.torvetro.ui

import app.range.RangeBasis

/**
 * Birlikte kullanılan menzil değerleri.
 */
data class MenzilDegerleri(
    val buyuk: Double?,

    val kisisel: Double?,

    val temel: RangeBasis,
)
