package app.dashboard

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** The current dial label ([LabelHolder]) for the dial content; null outside drawDashboard. */
object LabelLocal {
    @JvmField
    val local: ProvidableCompositionLocal<LabelHolder?> = compositionLocalOf { null }
}
