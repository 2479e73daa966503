/*
 * Compares positions by direction, angle and proximity; hashCode mixes the same three fields, so
 * equal positions hash alike.
 */
package app.recording

class Position(val direction: String, val angle: Int, val proximity: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Position) return false
        if (direction != other.direction) return false
        val sameValues = angle == other.angle && proximity == other.proximity
        return sameValues
    }

    override fun hashCode(): Int {
        // Example: angle 2 and proximity 3 give (h*31 + 2)*31 + 3, with h the direction's hash.
        return ((direction.hashCode() * 31 + angle) * 31) + proximity
    }

    override fun toString(): String {
        return "Konum(yon=$direction, aci=$angle, yakinlik=$proximity)"
    }
}
