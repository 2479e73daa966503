/*
 * Wraps a single error code string and prints it with a fixed prefix.
 */
package app.torvetro.ui

data class ErrorCode(
    val code: String
) : MarkerInterface {
    override fun toString(): String = "Hata(kod=$code)"
}
