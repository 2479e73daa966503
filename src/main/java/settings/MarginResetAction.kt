package settings

import app.climate.ui.ComponentActionLambda
import app.dashboard.EdgeInsets
import app.torvetro.arac.gosterge.GaugeAssistController

/**
 * Puts the edge margins of one mode back to their defaults (kind 1): the "torvetro" (mirror) margins to
 * none, the app margins to those loadMargins starts from (0.08, 0.22, 0.12, 0.16). The write goes
 * through the same writer as the sliders (ComponentActionLambda mode 3) with the app's context.
 */
class MarginResetAction(private val torvetro: Boolean, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val defaults = if (torvetro) EdgeInsets(0f, 0f, 0f, 0f) else EdgeInsets(0.08f, 0.22f, 0.12f, 0.16f)
        val context = GaugeAssistController.appContext
        if (context != null) {
            ComponentActionLambda(torvetro, context, 3).invoke(defaults)
        } else if (torvetro) {
            GaugeAssistController.mirrorMargins.value = defaults
        } else {
            GaugeAssistController.margins.value = defaults
        }
        return Unit
    }
}
