package app.dashboard

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** The dial's [SessionInfo] local (DashboardScreens.renderDashboard). */
object ConditionGroup {
    @JvmField
    val local: ProvidableCompositionLocal<SessionInfo?> = compositionLocalOf { null }
}
