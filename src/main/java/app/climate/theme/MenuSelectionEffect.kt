/*
 * Turns the pending menu key into a menu and page selection. Four keys map to fixed pairs, and any
 * other key that matches a Screen name selects that screen with no page.
 */
package app.climate.theme

import androidx.compose.runtime.MutableState

/** Maps a pending menu key to the selected menu and page; unknown keys change nothing. */
fun MenuSelectionEffect(menuKeyState: MutableState<String?>, selectedMenuState: MutableState<Screen?>, selectedPageState: MutableState<RunMode?>) {
    val key = menuKeyState.value
    if (key != null) {
        val (menu, page) = when (key) {
            "VERI"      -> Screen.SISTEM to RunMode.OLCUMLER
            "GOSTERGE"  -> Screen.SISTEM to RunMode.GOSTERGE
            "TEMALAR"   -> Screen.SISTEM to RunMode.GORUNUM
            "KORUMA"    -> Screen.GUVENLIK to null
            else        -> Screen.entries.find { it.name == key }?.let { it to null }
        } ?: return

        // menuKeyState is not cleared here, so the same key stays pending.
        selectedMenuState.value = menu
        selectedPageState.value = page
    }
}
