package app.ui2

import app.torvetro.arac.ui.AnaActivity
import app.torvetro.ui.HomeState

// Collects until cancelled; never returns normally.
internal suspend fun anaActivityReadySuspend(row: AnaActivity) {
    // Each emitted display id goes to a HomeScreenStateHandler bound to row.
    HomeState.displayIdEvents.collect(HomeScreenStateHandler(row, 0))
}
