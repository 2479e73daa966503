package app.torvetro.arac.gosterge

/** The gauge's state: a changed status asks the helper loop to look again ([GaugeAssistController.wake]). */
object DashboardState {
    fun refresh() = GaugeAssistController.wake()
}
