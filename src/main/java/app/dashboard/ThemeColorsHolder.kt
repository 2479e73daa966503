package app.dashboard

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** The dial screen's [CameraStateTracker], provided by renderDashboard. */
object ThemeColorsHolder {
    @JvmField
    val tracker: ProvidableCompositionLocal<CameraStateTracker?> = compositionLocalOf { null }
}
