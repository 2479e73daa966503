/*
 * Immutable status report. Its defaults give code kapali, no phones or selected devices, an empty
 * source, and null signal, Bluetooth and connection values.
 */
package app.rssi.observer

/**
 * Being a data class, it yields updated snapshots through copy, which changes only the named
 * fields.
 */
data class StatusSnapshot(
    val code: String = "kapali",
    val phones: List<PhoneEntry> = emptyList(),
    val signal: Int? = null,
    val bluetoothOn: Boolean? = null,
    val connected: Boolean? = null,
    val source: String = "",
    val selected: List<SelectedDevice> = emptyList()
) {
    override fun toString(): String =
        "Durum(kod=$code, telefonlar=$phones, sinyal=$signal, bluetooth=$bluetoothOn, bagli=$connected, kaynak=$source, secililer=$selected)"
}
