package app.recording

data class ShiftStatus(
    val kod: String,
    val timeMs: Long,
    val frameMs: Long,
    val processMs: Long?,
    val kaynak: String,
    val lastEventMs: Long,
    val lastDirection: String?
) {
    /** The watch state ("izliyor" while watching): the learning section's name for [kod]. */
    val mode: String
        get() = kod

    /** CarControl's name for [kod]. */
    val code: String
        get() = kod

    /**
     * Labels differ from property names; processMs and lastDirection print "null" when absent.
     */
    override fun toString(): String =
        "NobetDurumu(kod=$kod, zamanMs=$timeMs, kareMs=$frameMs, islemMs=$processMs, kaynak=$kaynak, sonOlayMs=$lastEventMs, sonYon=$lastDirection)"
}
