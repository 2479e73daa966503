package V2

import X2.DockPanel
import androidx.compose.runtime.MutableState
import app.climate.theme.ScreenState

/**
 * The lock tile's tap (CarControlsScreen, kind 1): opens the doors and windows side panel, or closes
 * it when it is open.
 */
class LockAction(private val screen: ScreenState, private val panel: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        panel.value = if (panel.value == DockPanel.CAMLAR) null else DockPanel.CAMLAR
    }
}
