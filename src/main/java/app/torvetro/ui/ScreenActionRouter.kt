/*
 * Runs one fixed action, chosen by the route number given at construction, as a one-argument
 * callback. Most routes cast the argument to DrawerMenu and open a titled dialog, a navigator
 * screen, a tab or a panel. Routes 18 to 20 instead set an accessibility description on a
 * SemanticsPropertyReceiver. Every route returns Unit except route 1, which returns an
 * EffectDisposer.
 */
package app.torvetro.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.ui.EvcilActivity
import components.setComposeContent
import components.setScreenContent
import app.input.localize
import app.climate.theme.RunMode
import app.recording.CameraDiscovery
import service.ServiceConnector

/**
 * The type the argument must have depends on route; passing the wrong kind fails with a
 * ClassCastException at the cast.
 */
class ScreenActionRouter(val route: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when(route) {
        0 -> CameraDiscovery.scheduleRefresh()
        // This is the only route that returns something other than Unit, and the session flag is
        // set before the EffectDisposer is built.
        1 -> { GaugeAssistController.sessionOpen = true; return EffectDisposer(1) }
        2 -> (it as DrawerMenu).dispatcher(localize("ay.s.canli"), ComposableSingletons.p)
        // When navState reports a connection, the localized text is sent there instead of opening
        // EvcilActivity; a failing startActivity is swallowed by runCatching.
        3 -> { val menu = it as DrawerMenu; val cont = menu.context; val ns = menu.navState; if (ns.isConnected()) ns.sendText(localize("ek.temizlikSuruste")) else runCatching { cont.startActivity(Intent(cont, EvcilActivity::class.java)) } }
            4 -> { val menu = it as DrawerMenu; menu.navigator(RunMode.SINYAL_KAMERA.title) { CamRecInline(menu) } }
                5 -> (it as DrawerMenu).dispatcher(localize("ay.s.algila"), ComposableSingletons.q)
                6 -> (it as DrawerMenu).navState.setScreenContent()
            7 -> (it as DrawerMenu).navigator(localize("ay.s.guvenliyer"), ComposableSingletons.r)
        8 -> (it as DrawerMenu).navState.setComposeContent()
        9 -> (it as DrawerMenu).openTab(RunMode.OTOMASYON)
            10 -> (it as DrawerMenu).dispatcher(localize("bvd.baslik"), ComposableSingletons.v)
            11 -> (it as DrawerMenu).openTab(RunMode.OTOMASYON)
            12 -> (it as DrawerMenu).openTab(RunMode.GOSTERGE)
            13 -> (it as DrawerMenu).openTab(RunMode.ABRP)
            14 -> (it as DrawerMenu).openTab(RunMode.MEDYA)
            // Routes 15, 17 and 25 all do the same thing: close the menu, then raise bannerFlow.
            15 -> { val menu = it as DrawerMenu; menu.onClose(); ServiceConnector.bannerFlow.value = true }
            16 -> (it as DrawerMenu).dispatcher(localize("mts.baslik"), ComposableSingletons.s)
        17 -> { val menu = it as DrawerMenu; menu.onClose(); ServiceConnector.bannerFlow.value = true }
        18 -> (it as SemanticsPropertyReceiver).contentDescription = localize("ay.ara.ornek")
            19 -> (it as SemanticsPropertyReceiver).contentDescription = localize("genel.kapat")
        20 -> (it as SemanticsPropertyReceiver).contentDescription = localize("ya.geri")
            21 -> (it as DrawerMenu).navState.panel.show(ComposableSingletons.w)
            22 -> Unit
            // Like the banner routes, but raises dashboardSettings instead.
            23 -> { val menu = it as DrawerMenu; menu.onClose(); ServiceConnector.dashboardSettings.value = true }
            24 -> (it as DrawerMenu).navState.panel.show(ComposableSingletons.x)
            25 -> { val menu = it as DrawerMenu; menu.onClose(); ServiceConnector.bannerFlow.value = true }
            26 -> (it as DrawerMenu).dispatcher(localize("ay.s.birim"), ComposableSingletons.y)
            27 -> (it as DrawerMenu).navState.panel.show(ComposableSingletons.z)
            28 -> (it as DrawerMenu).navState.panel.show(ComposableSingletons.A)
            else -> (it as DrawerMenu).navState.panel.show(ComposableSingletons.B)
        }; return Unit
    }
}
