package app.torvetro.ui

data class Place(
    val tur: AutomationMode,
    val c: Int,
    val r: Int,
    val w: Int,
    val h: Int,
    val yalin: Boolean = false,
    val etiketsiz: Boolean = false,
    val paket: String? = null,
) {
    /**
     * True only when yalin is set and tur is MENZIL.
     */
    val isFlatMenzil: Boolean get() = yalin && tur == AutomationMode.MENZIL
}
