package app.dashboard

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State

/** The per-frame readings as renderDashboard derives them ([DerivedFlag] kind 1): the designs' [LocalValueConfig]. */
object ProjectionLocal {
    @JvmField
    val local: ProvidableCompositionLocal<State<SpeedState>?> = LocalValueConfig
}
