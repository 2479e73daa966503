package historyui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Defaults of the history list: [spacing] is its base spacing unit (4, in design units). */
object HistoryScreenDefaults {
    @JvmField
    val spacing: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { 4 }
}
