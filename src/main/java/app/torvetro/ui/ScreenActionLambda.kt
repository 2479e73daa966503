/*
 * Maps an integer action id to one call on a ScreenState. Ids 0 to 4 and 7 return a value read
 * from it. The other ids trigger navigation through gitIslevi, localized text messages, panel
 * content or card display, and return Unit. Several ids share the same behaviour, so an id picks a
 * call site rather than a unique action.
 */
package app.torvetro.ui

import app.climate.theme.RunMode
import app.climate.theme.Screen
import app.climate.theme.ScreenState
import app.commands.CarControlCards
import app.commands.ColorConstants
import app.input.localize
import app.torvetro.ui2.DashboardComponents
import app.torvetro.ui2.VehicleUiHelpers
import androidx.compose.runtime.internal.composableLambdaInstance

class ScreenActionLambda(private val controller: ScreenState, private val actionId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (actionId) {
            0 -> { return controller.currentValue() }
            1 -> { return controller.isConnected() }
            // Ids 2 and 7 both return the clock value.
            2 -> { return controller.clockMillis() }
            // Ids 3 and 4 both filter the current value by the clock reading.
            3 -> { return VehicleUiHelpers.filterByTimestamp(controller.currentValue(), controller.clockMillis()) }
            4 -> { return VehicleUiHelpers.filterByTimestamp(controller.currentValue(), controller.clockMillis()) }
            // This is the only id that neither reads nor acts on the controller; it calls
            // AnalyticsTracker2 with key "ayar".
            5 -> { AnalyticsTracker2.pageRequests.k(null, "ayar"); return Unit }
            6 -> { controller.gitIslevi.invoke(Screen.SISTEM, RunMode.ABRP); return Unit }
            7 -> { return controller.clockMillis() }
            8 -> { controller.gitIslevi.invoke(Screen.YOLCULUK, null); return Unit }
            9 -> { controller.gitIslevi.invoke(Screen.SISTEM, RunMode.YARDIMCI); return Unit }
            10 -> { controller.sendText(localize("ya.surusteKapali")); return Unit }
            11 -> { controller.panel.show(ColorConstants.secondary); return Unit }
            // Ids 12 and 13 send the same message, and so do 19 and 20, and 10 and 26.
            12 -> { controller.sendText(localize("dl5.uyari")); return Unit }
            13 -> { controller.sendText(localize("dl5.uyari")); return Unit }
            14 -> { controller.sendText(localize("as.kilit.ipucu")); return Unit }
            15 -> { DashboardComponents.setComposeContent(controller); return Unit }
            // Panels are wrapped with fixed keys and different PanelContent ids: 14 here and 13
            // for id 18.
            16 -> { controller.panel.show(composableLambdaInstance(-733355814, true, PanelContent(controller, 14))); return Unit }
            17 -> { VehicleUiHelpers.setupContent(controller); return Unit }
            18 -> { controller.panel.show(composableLambdaInstance(2057190201, true, PanelContent(controller, 13))); return Unit }
            19 -> { controller.sendText(localize("ya.basiliTut")); return Unit }
            20 -> { controller.sendText(localize("ya.basiliTut")); return Unit }
            21 -> { controller.gitIslevi.invoke(Screen.ENERJI, null); return Unit }
            22 -> { controller.gitIslevi.invoke(Screen.GUVENLIK, null); return Unit }
            23 -> { controller.sendText(localize("yko.nobet.kapatIpucu")); return Unit }
            // Ids 24 and 25 both show the primary card.
            24 -> { CarControlCards.showPrimaryCard(controller); return Unit }
            25 -> { CarControlCards.showPrimaryCard(controller); return Unit }
            26 -> { controller.sendText(localize("ya.surusteKapali")); return Unit }
            27 -> { CarControlCards.showSecondaryCard(controller); return Unit }
            // Id 28 and any id outside 0 to 28 show the extra card.
            28 -> { CarControlCards.showExtraCard(controller); return Unit }
            else -> { CarControlCards.showExtraCard(controller); return Unit }
        }
    }
}
