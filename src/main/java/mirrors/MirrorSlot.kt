package mirrors

/**
 * A mirror position on the car outline and what is assigned to it (null: nothing). The four
 * positions are drawn in the outline's quadrants in this order.
 */
data class MirrorSlot(val position: Position, val assignment: String?) {
    enum class Position { SOL_ON, SAG_ON, SOL_ARKA, SAG_ARKA }
}
