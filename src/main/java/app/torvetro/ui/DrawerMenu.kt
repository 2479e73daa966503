package app.torvetro.ui

import android.content.Context
import app.climate.theme.RunMode
import app.climate.theme.Screen
import app.climate.theme.ScreenState
import app.climate.ui.StateUpdateLambda
import app.util.LocaleTable

class DrawerMenu(
    val b: ScreenState,
    val context: Context,
    val kapat: () -> Unit,
    val dispatcher: StateUpdateLambda,
    val navigator: StateUpdateLambda,
) {
    /**
     * Known ids navigate and return true. Any other id returns false without navigating, so the
     * caller can handle it.
     */
    fun openById(kimlik: String): Boolean = when (kimlik) {
        "enerji"    -> { navigateTo(Screen.ENERJI.route(),   S.a_2(1337550552, DrawerContent(this, 0), true));  true }
        "yolculuk"  -> { navigateTo(Screen.YOLCULUK.route(), S.a_2(978343184, DrawerContent(this, 2), true));   true }
        "arac"      -> { navigateTo(Screen.ARAC.route(),     S.a_2(-152443441, DrawerContent(this, 1), true));  true }
        "surus"     -> { navigateTo(Screen.SURUS.route(),    S.a_2(2109129809, DrawerContent(this, 3), true));  true }
        // These routes come from the localized text table.
        "istasyon"  -> { navigateTo(LocaleTable.lookup("ay.s.istasyon"), S.a_2(-1055050862, DrawerContent(this, 4), true)); true }
        "kayitlar"  -> { navigateTo(LocaleTable.lookup("km.kayitlar"),    S.a_2(75735763, DrawerContent(this, 6), true));    true }

        "bydKayitlar" -> { navigateTo(LocaleTable.lookup("dc.bydKayit"), S.a_2(1206522388, DrawerContent(this, 7), true)); true }
        else -> false
    }

    fun openTab(tab: RunMode) {
        // AYARLAR goes to a localized route instead of its own.
        val gezRota = if (tab == RunMode.AYARLAR) LocaleTable.lookup("ys.s.tani") else tab.route()
        navigateTo(gezRota, S.a_2(-820187225, DrawerTabContent(this, tab), true))
    }

    /**
     * Every drawer entry reaches the navigator through this one call, with the route first and the
     * content second.
     */
    private fun navigateTo(route: String, location: S.a_2) {
        navigator.invoke(route, location)
    }
}
