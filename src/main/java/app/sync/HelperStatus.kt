/*
 * Holds the helper's install state, connection state and reason.
 */
package app.sync

data class HelperStatus(val installed: Boolean, val connected: Boolean, val reason: String?) {
    override fun toString(): String = "Yardimci(kurulu=$installed, bagli=$connected, neden=$reason)"
}
