package app.dashboard

/**
 * The presentation's redraw state that RedrawWatchdog, DialogAction and DismissTask read (under the
 * name CameraSession in their bodies): the presentation being watched, the times it was restarted for not drawing, and the
 * restart itself. PresentationManager keeps [presentation] equal to its activePresentation.
 */
object RedrawSession {
    /** The presentation on screen; null when none is open. */
    @JvmField
    @Volatile
    var presentation: DisplayPresentation? = null

    /** When (elapsedRealtime) the watchdog restarted the presentation; it keeps at most five minutes of them. */
    @JvmField
    val redrawTimes: ArrayList<Any?> = ArrayList()

    /** The main-thread handler the presentation's own steps are posted to (PresentationManager's). */
    @JvmField
    val handler = PresentationManager.mainHandler

    /** Closes [presentation] if it is still the active one and opens it again on the same display. */
    @JvmStatic
    fun restart(presentation: DisplayPresentation, reason: String) {
        PresentationManager.dismissPresentation(presentation, reason)
    }
}
