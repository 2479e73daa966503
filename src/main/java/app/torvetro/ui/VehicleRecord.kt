package app.torvetro.ui

/**
 * Only kod and ad are required; description and extra default to null.
 */
internal class VehicleRecord(
    val kod: String,
    val ad: String,
    val description: String? = null,
    val extra: androidx.compose.ui.graphics.Color? = null
) {
    /** The code (kod), as SwitchLambda compares it. */
    val code: String get() = kod
}
