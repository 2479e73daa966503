package app.panel

import app.recording.LocationSuggestion

/** Where the panel gets the suggested home location from; the screen that owns it sets [homeLocationHandler]. */
object LocationFinder {
    fun interface Handler {
        fun location(): LocationSuggestion?
    }

    @Volatile
    var homeLocationHandler: Handler? = null
}
