package app.torvetro.arac.gosterge

/**
 * The gauge screen's open/closed switch, as the climate screen's effect sets it (ActionRouter kind 9):
 * the same flag ScreenActionRouter kind 1 and DisposableByKind set on [GaugeAssistController].
 */
object GaugeController {
    fun setActive(active: Boolean) {
        GaugeAssistController.sessionOpen = active
    }
}
