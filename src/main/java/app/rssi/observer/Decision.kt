package app.rssi.observer

data class Decision(
    val retry: Boolean,
    val status: String,
    val started: Boolean,
    val stopped: Boolean
) {
    /**
     * Uses the same Turkish labels as the other log strings.
     */
    override fun toString(): String = "Karar(dene=$retry, durum=$status, basladi=$started, durdu=$stopped)"
}
