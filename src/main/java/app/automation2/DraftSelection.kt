/*
 * Pairs an updated draft with the item to select after a command.
 */
package app.automation2

internal data class DraftSelection(val taslak: OtomasyonTaslagi, val secim: Network2) : CommandMarker {
    override fun toString(): String = "Tamam(taslak=$taslak, secim=$secim)"
}
