package app.automation

/**
 * One entry of the signal catalog. A numeric signal ([cached]) has a free value within
 * [start]..[scale]; a state signal takes one of [states]. [fresh] is the freshness in seconds.
 */
data class Signal(
    val code: String,
    val group: String,
    val cached: Boolean,
    val unit: String,
    val states: Set<Int>,
    val fresh: Int,
    val eventOnly: Boolean,
    val start: Double = 0.0,
    val scale: Double = 0.0,
    val catalogVersion: Int = 4,
    val writeOnlyForStep: Boolean = false,
    val change: Boolean = false,
) {
    /** A step-only signal ("yalnizAdim"): no trigger or condition key (the editor leaves it out of its lists). */
    val isBoolean: Boolean get() = writeOnlyForStep
}
