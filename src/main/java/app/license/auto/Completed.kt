/*
 * Carries a completion message as an OpenResult case, with a custom toString.
 */
package app.license.auto

internal data class Completed(val message: String) : OpenResult {
    override fun toString(): String = "Bitti(mesaj=$message)"
}
