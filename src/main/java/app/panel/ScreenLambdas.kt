/*
 * Bundles three composable renderers behind one class, selected by the mode given at construction
 * and exposed as shared companion instances. Each mode casts its untyped argument: modes 0 and 2
 * expect a ColumnScope, and mode 1 expects a close callback for the panel dialog.
 */
package app.panel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.input.localize
import app.recording.panelSectionContent
import app.torvetro.ui2.showPanelDialog

class ScreenLambdas(private val mode: Int) {
    @Composable
    operator fun invoke(arg: Any) {
        when (mode) {
            0 -> {
                val x_ = arg as ColumnScope
                x_.widePanelContent()
            }

            1 -> {
                // Only the function arity is checked at runtime, because the Unit return type is
                // erased.
                @Suppress("UNCHECKED_CAST")
                val kapat = arg as () -> Unit
                showPanelDialog(
                    localize("aa.elleCiz"), kapat, localize("aa.elleCizAlt")
                ) { manualDrawContent() }
            }

            else -> {
                arg as ColumnScope
                panelSectionContent()
            }
        }
    }

    companion object {
        val GENIS_PANEL = ScreenLambdas(0)
        val KAPAT_PANEL = ScreenLambdas(1)
        val BOLUM_PANEL = ScreenLambdas(2)
    }
}
