package app.dashboard

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf

/** The per-frame readings as renderDashboard derives them ([DerivedFlag] kind 1). */
object ProjectionLocal {
    @JvmField
    val local: ProvidableCompositionLocal<State<*>?> = compositionLocalOf { null }
}
