/*
 * Maps the integer kind to one action on the target screen state: kinds 0, 1 and 4 send a
 * localized text, kinds 2, 3, 6 and every other value show content in the target's panel, and
 * kinds 5 and 7 hand the target to UI helpers.
 */
package app.commands

import app.climate.theme.ScreenState
import kotlin.Function0
import app.input.localize
import androidx.compose.runtime.internal.ComposableLambda
import app.panel.ComposableHolders
import app.panel.RouteComposables
import kotlin.Unit
import app.torvetro.ui.PanelContent
import app.torvetro.ui2.VehicleUiHelpers
import app.torvetro.ui2.setScreenContent
import androidx.compose.runtime.internal.composableLambdaInstance

/** Runs one of the card actions, chosen by [kind], against [target]. */
class KartActionDispatcher(
    val target: ScreenState,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Any kind outside 0 to 7, negatives included, falls to the else branch, which shows
        // PanelContent built with 7 and the target.
        when (kind) {
            0 -> target.sendText(localize("as.esp.ipucu"))
            1 -> target.sendText(localize("as.egim.not"))
            2 -> target.panel.show(AcquireNetworkContinuation.content)
            3 -> {
                val initialIndex = RouteComposables.initialIndex
                target.panel.show(ComposableHolders.routeContent)
            }
            4 -> target.sendText(localize("kr.surusteDenenemez"))
            5 -> VehicleUiHelpers.setupContent(target)
            6 -> target.panel.show { PanelContent(11, target)(this) }
            7 -> setScreenContent(target)
            else -> target.panel.show { PanelContent(7, target)(this) }
        }
        return Unit
    }
}
