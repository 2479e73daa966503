package app.torvetro.ui

import android.content.Context
import app.climate.theme.RunMode
import app.climate.theme.Screen
import app.climate.theme.ScreenState

/** The Where-to widget's saved addresses by key ("ev", "is"), as NavigationCheckAction looks them up: [NavigationApps.loadSavedNav]. */
fun NavigationApps.navPackages(context: Context): Map<String, String> = loadSavedNav(context)

/**
 * A shortcut with no destination (no saved address, or a blank target) opens the settings page where the
 * widget's home and work addresses are set (SISTEM tab, AYARLAR page: "ay.s.evis").
 */
fun GestureLauncher(navState: ScreenState) {
    navState.gitIslevi(Screen.SISTEM, RunMode.AYARLAR)
}
