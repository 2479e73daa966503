package app.torvetro.ui

/**
 * Only kod and ad are required; description and extra default to null.
 */
internal class VehicleRecord(
    val kod: String,
    val ad: String,
    val description: String? = null,
    val extra: d0.u_2? = null
)
