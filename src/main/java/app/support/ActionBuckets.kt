package app.support

/**
 * What fits on the bar's shortcut panel ([ActionQueue.distribute]): the shortcut cards placed
 * ([placedGroups], layout keys), the climate cards of the "klima" section ([columns]), and whether
 * some cards were left out ([crowded]: the placed ones then draw without their labels).
 */
data class ActionBuckets(
    val placedGroups: List<String>,
    val columns: List<String>,
    val crowded: Boolean,
)
