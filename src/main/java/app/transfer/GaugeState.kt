package app.transfer

/**
 * The values the clip overlay's gauge card shows at one frame: speed (interpolated between rows),
 * gear and battery charge of the row, and the fast/slow track channels at that time (throttle,
 * brake, steering, turn signal, hazard lights, seat belt, headlights).
 */
data class GaugeState(
    val speed: Double?,
    val gear: Double?,
    val battery: Double?,
    val throttle: Double?,
    val brake: Int?,
    val steering: Double?,
    val signal: Int?,
    val hazard: Int?,
    val seatbelt: Int?,
    val headlights: Int?,
)
