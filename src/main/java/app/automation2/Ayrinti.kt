/*
 * CarStatusUiState variant that carries a single string, kod.
 */
package app.automation2

data class Ayrinti(
    val kod: String
) : CarStatusUiState
