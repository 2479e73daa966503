package app.panel

data class CommandRecord(
    val zamanMs: Long,
    val parca: String,
    val tur: String?,
    val kaynak: String?,
    val durum: String?
) {
    /** The record's time under the name the sort reads. */
    @JvmField val timeMs: Long = zamanMs

    /**
     * Logs show the label "KomutKaydi", not the class name.
     */
    override fun toString(): String =
        "KomutKaydi(zamanMs=$zamanMs, parca=$parca, tur=$tur, kaynak=$kaynak, durum=$durum)"
}
