package app.automation

/** Timer of a trigger with a duration: armed, started at, and held armed until [until]. */
class DebounceState(
    var active: Boolean = false,
    var until: Long = 0L,
    var startedAt: Long? = null,
)
