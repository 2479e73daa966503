/*
 * A release note bullet as two strings, parsed from the server's notes response.
 */
package app.torvetro.arac.guncelleme

data class NoteItem(val vurgu: String, val metin: String) {
    override fun toString(): String = "Madde(vurgu=$vurgu, metin=$metin)"
}
