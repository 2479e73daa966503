package app.recording

/**
 * Where recordings go: the chosen storage ("dahili"/"kart"), the one in use ("yok" when none),
 * whether a card is seen, its free bytes, why the card is not used, shared mode, the root path and
 * whether only the card may be used.
 */
data class DeviceStatus(
    val choice: String = "dahili",
    val used: String = "dahili",
    val cardPresent: Boolean = false,
    val emptyBytes: Long = 0L,
    val reason: String = "",
    val shared: Boolean = false,
    val root: String = "",
    val cardOnly: Boolean = false
)
