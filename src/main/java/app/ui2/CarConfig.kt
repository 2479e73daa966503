package app.ui2

import androidx.compose.runtime.DisposableEffectResult
import app.torvetro.arac.gosterge.GaugeAssistController

/**
 * Dispose result of the effect that takes the gauge assist into use (MultiActionFunction case 7):
 * leaving the composition releases it again.
 */
class CarConfig(val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        GaugeAssistController.setInUse(false)
    }
}
