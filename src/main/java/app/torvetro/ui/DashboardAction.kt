package app.torvetro.ui

import dashboard.DashboardState

/** A tap on the overview: kind 8 closes the park card over it. */
class DashboardAction(private val state: DashboardState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.dismissBanner()
    }
}
