package app.dial

/**
 * Value equality: strokes with equal renk, boy and guc compare equal.
 */
internal data class DIsilti(val renk: Color2, val boy: Float, val guc: Float)
