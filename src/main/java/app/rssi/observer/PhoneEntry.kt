/*
 * Address and display name of one phone, printed with Turkish labels.
 */
package app.rssi.observer

data class PhoneEntry(val address: String, val name: String) {
    override fun toString(): String = "Telefon(adres=$address, ad=$name)"
}
