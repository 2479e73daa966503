package app.recording

/**
 * What the BYD recordings page shows: still reading the card, blocked by a [BlockedState], or the
 * recordings grouped by day, newest day first.
 */
interface ScreenState {
    object Loading : ScreenState

    data class Blocked(val reason: BlockedState) : ScreenState

    data class Ready(val days: List<DayLog>) : ScreenState
}
