/*
 * Snapshot of four readings, each paired with a millisecond field; any reading or time can be
 * null. Equality compares all eight fields pairwise, and hashCode folds them with multiplier 31 in
 * declaration order, counting each null as 0.
 */
package app.recording

class SensorData(
    val signal: Int?,
    val signalMs: Long?,
    val fourWheel: Int?,
    val fourWheelMs: Long?,
    val gear: Int?,
    val gearMs: Long?,
    val speed: Double?,
    val speedMs: Long?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SensorData) {
            return false
        }
        if (signal != other.signal) {
            return false
        }
        if (signalMs != other.signalMs) {
            return false
        }
        if (fourWheel != other.fourWheel) {
            return false
        }
        if (fourWheelMs != other.fourWheelMs) {
            return false
        }
        if (gear != other.gear) {
            return false
        }
        if (gearMs != other.gearMs) {
            return false
        }
        if (speed != other.speed) {
            return false
        }
        if (speedMs != other.speedMs) {
            return false
        }
        return true
    }

    /**
     * Example: with only signal = 1 and every other field null, the hash is 1 multiplied by 31
     * seven times, 27512614111, which overflows Int and wraps to 1742810335.
     */
    override fun hashCode(): Int {
        var i = signal?.hashCode() ?: 0
        i *= 31
        i += signalMs?.hashCode() ?: 0
        i *= 31
        i += fourWheel?.hashCode() ?: 0
        i *= 31
        i += fourWheelMs?.hashCode() ?: 0
        i *= 31
        i += gear?.hashCode() ?: 0
        i *= 31
        i += gearMs?.hashCode() ?: 0
        i *= 31
        i += speed?.hashCode() ?: 0
        i *= 31
        i += speedMs?.hashCode() ?: 0
        return i
    }

    override fun toString(): String {
        return "Veri(sinyal=$signal, sinyalMs=$signalMs, dortlu=$fourWheel, dortluMs=" +
                "$fourWheelMs, vites=$gear, vitesMs=$gearMs, hiz=$speed, hizMs=$speedMs)"
    }
}
