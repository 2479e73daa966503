package app.torvetro.ui

/** Defaults of the cockpit panel request (ScreenActions2 kind 13). */
object PanelDefaults {
    /** The panel request before any is made: none, as [HomeState.kokpitPanel] starts. */
    @JvmField
    val initial: String? = null
}
