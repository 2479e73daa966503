package app.dashboard

/** The per-frame readings of a dial packet: signals, brake, speed and power. */
data class FloatState(
    val leftSignal: Boolean = false,
    val rightSignal: Boolean = false,
    val brake: Boolean = false,
    val speedKmh: Float? = null,
    val powerKw: Float? = null,
) {
    /** The speed backup tile's name for [speedKmh]. */
    val speed: Float? get() = speedKmh
}
