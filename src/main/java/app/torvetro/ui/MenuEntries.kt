package app.torvetro.ui

import androidx.compose.ui.graphics.vector.ImageVector
import app.climate.theme.RunMode
import app.climate.theme.Screen
import app.climate.theme.ScreenState

/** A search entry built with the search screen's names: [action] gets the screen state when the entry is chosen. */
fun MenuItem(title: String, section: String, icon: ImageVector, keywords: List<String> = emptyList(), action: (Any?) -> Any?): MenuItem =
    MenuItem(baslik = title, yol = section, ikon = icon, kelimeler = keywords, onClick = { action(it) })

/**
 * The search entry of one system-tab page: titled with the page's title, found also by
 * [keywords]; choosing it opens that page (SISTEM tab).
 */
fun settingsEntry(section: String, tab: RunMode, icon: ImageVector, vararg keywords: String): MenuItem =
    MenuItem(tab.title, section, icon = icon, keywords = keywords.toList(), action = { state -> (state as ScreenState).gitIslevi(Screen.SISTEM, tab) })
