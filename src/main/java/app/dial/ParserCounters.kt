package app.dial

/**
 * Budget counts of one dial parse: the parser adds to them while it walks the parts, DialParser
 * compares the totals with its limits and records them in the TripBudget.
 */
class ParserCounters {
    /** Path commands, each path counted once per repeat it sits in. */
    var pathSegments = 0
    /** Drawn parts, each counted once per repeat, ticks and labels of a scale included. */
    var drawCost = 0
    var glowCount = 0
    /** Offscreen layers: masks, non-normal blending, non-opaque groups. */
    var layerCount = 0
    var motionCount = 0

    // The names DialParser reads the totals under.
    val pathCommands: Int get() = pathSegments
    val parts: Int get() = drawCost
    val glows: Int get() = glowCount
    val layers: Int get() = layerCount
    val motions: Int get() = motionCount
}
