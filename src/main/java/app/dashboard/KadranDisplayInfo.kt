package app.dashboard

/** Size and type label of the display the dial runs on, as the dial process reports it (message 10). */
object KadranDisplayInfo {
    @Volatile var width = 0
    @Volatile var height = 0
    @Volatile var label = ""
}
