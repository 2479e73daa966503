/*
 * One selected device: address, name, and optional connection state and signal, as listed in
 * StatusSnapshot.selected.
 */
package app.rssi.observer

data class SelectedDevice(
    val address: String,
    val name: String,
    val connected: Boolean?,
    val signal: Int?
) {
    override fun toString(): String =
        "Secili(adres=$address, ad=$name, bagli=$connected, sinyal=$signal)"
}
