package app.dashboard

import androidx.compose.runtime.Composer

/**
 * Body of [ComposableDefaults.cachedLambda]: the gauge dashboard screen
 * (DashboardScreens.renderDashboard), skipped when nothing changed, as SlotLambda does for
 * KadranActivity.
 */
object AppState2 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DashboardScreens.renderDashboard(0, composer)
        }
    }
}
