package app.dashboard

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** The dial's number and unit formats ([TextFormat]), provided by renderDashboard. */
object FormatLocal {
    @JvmField
    val formatText: ProvidableCompositionLocal<TextFormat?> = compositionLocalOf { null }
}
