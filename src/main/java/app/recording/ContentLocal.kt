package app.recording

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sentry ("nobet") watch as the rest of the app sees it: the last status its detection loop
 * reported, a code such as "kapali", "izliyor", "mesgul", "modelYok" or "kareYok" with its time.
 */
object ContentLocal {
    /** The last reported sentry status; "kapali" until the watch reports. */
    @JvmField
    val statusHolder = MutableStateFlow(ShiftStatus("kapali", 0L, 0L, null, "", 0L, null))
}
