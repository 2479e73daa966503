package overview

import androidx.compose.runtime.Composer
import app.commands.ModeCards
import app.commands.rememberDriveMode
import app.torvetro.ui2.composeWith
import components.freshSnapshot
import dashboard.DashboardState
import screens.isWideLayout

/**
 * The overview card's content in the compiled lambda form (scope, composer, changed): kind 0 is the cards of the
 * car's current drive mode (park, driving, charging) over its fresh snapshot.
 */
class OverviewContent(private val state: DashboardState, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composeWith(composer) {
            val mode = rememberDriveMode(state)
            ModeCards(mode, isWideLayout(), state, freshSnapshot(state.currentValue(), state.clockMillis()))
        }
    }
}
