/*
 * Carries an error message as an OpenResult case, with a custom toString.
 */
package app.license.auto

internal data class ErrorResult(val message: String) : OpenResult {
    override fun toString(): String = "Hata(mesaj=$message)"
}
