/*
 * Maps menu ids and run-mode tabs to pages and hands each page to the navigator as a route title
 * plus a composable. Both openById and openTab go through navigateTo, which records the title in
 * name before it invokes navigator. Code that the navigator runs therefore already sees the new
 * title. Known ids return true; unknown ids return false and change neither name nor the page.
 */
package app.torvetro.ui

import android.content.Context
import app.climate.theme.RunMode
import app.climate.theme.Screen
import app.climate.theme.ScreenState
import app.climate.ui.StateUpdateLambda
import app.util.LocaleTable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DrawerMenu(
    @JvmField val navState: ScreenState,
    val context: Context,
    @JvmField
    val onClose: () -> Unit,
    @JvmField
    val dispatcher: StateUpdateLambda,
    @JvmField
    val navigator: StateUpdateLambda,
) {
    /** Title of the page last opened through this menu (the status alert shows it under the tab's title). */
    val name: MutableState<String> = mutableStateOf("")

    /**
     * The CameraScreenContent index does not follow menu position: yolculuk uses 2, arac 1 and
     * kayitlar 6. Each page has its own fixed key for composableLambdaInstance.
     */
    fun openById(kimlik: String): Boolean = when (kimlik) {
        "enerji"    -> { navigateTo(Screen.ENERJI.title,   composableLambdaInstance(1337550552, true, CameraScreenContent(this, 0)));  true }
        "yolculuk"  -> { navigateTo(Screen.YOLCULUK.title, composableLambdaInstance(978343184, true, CameraScreenContent(this, 2)));   true }
        "arac"      -> { navigateTo(Screen.ARAC.title,     composableLambdaInstance(-152443441, true, CameraScreenContent(this, 1)));  true }
        "surus"     -> { navigateTo(Screen.SURUS.title,    composableLambdaInstance(2109129809, true, CameraScreenContent(this, 3)));  true }
        // These routes come from the localized text table.
        "istasyon"  -> { navigateTo(LocaleTable.lookup("ay.s.istasyon"), composableLambdaInstance(-1055050862, true, CameraScreenContent(this, 4))); true }
        "kayitlar"  -> { navigateTo(LocaleTable.lookup("km.kayitlar"),    composableLambdaInstance(75735763, true, CameraScreenContent(this, 6)));    true }

        "bydKayitlar" -> { navigateTo(LocaleTable.lookup("dc.bydKayit"), composableLambdaInstance(1206522388, true, CameraScreenContent(this, 7))); true }
        else -> false
    }

    /**
     * All tabs share one composable key; the page builds a fresh SettingsContentLambda for the
     * given tab every time it runs, then invokes it.
     */
    fun openTab(tab: RunMode) {
        // AYARLAR goes to a localized route instead of its own.
        val gezRota = if (tab == RunMode.AYARLAR) LocaleTable.lookup("ys.s.tani") else tab.title
        val page: @Composable () -> Unit = { SettingsContentLambda(this, tab)() }
        navigateTo(gezRota, composableLambdaInstance(-820187225, true, page))
    }

    private fun navigateTo(route: String, location: ComposableLambda) {
        name.value = route
        navigator.invoke(route, location)
    }

    companion object {
        /** The ids [openById] knows, in menu order. */
        val items = listOf("enerji", "yolculuk", "arac", "surus", "istasyon", "kayitlar", "bydKayitlar")
    }
}
