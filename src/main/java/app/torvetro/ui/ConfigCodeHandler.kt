/*
 * Applies one setting change: each call either passes a single modified copy of the base settings
 * to the callback or does nothing.
 */
package app.torvetro.ui

import app.dashboard.LayoutType
import app.dashboard.ProjectionSettings
import app.dashboard.ScreenPlacement

// kod, değerin ayarların hangi alanına yazılacağını seçer.
internal class ConfigCodeHandler(
    private val base: ProjectionSettings,
    private val next: (ProjectionSettings) -> Unit,
) {
    /**
     * The value's runtime type must fit the code: String for 0–1, Float for 2–8 and Boolean
     * otherwise; a mismatch throws ClassCastException.
     */
    fun uygula(kod: Int, değer: Any) {
        when (kod) {
            0 -> {
                if ((değer as String) == "tasarim") {
                    next(base.copy(design = true))
                } else {
                    // Unknown layout keys return without calling next.
                    next(base.withLayout(LayoutType.byKey(değer) ?: return))
                }
            }

            1 -> next(base.copy(screenPlacement = ScreenPlacement.byKey(değer as String) ?: return))
            2 -> next(base.copy(textScale = değer as Float))
            3 -> next(base.copy(controlScale = değer as Float))
            4 -> next(base.copy(contentScale = değer as Float))
            5 -> next(base.copy(panelOffset = değer as Float))
            6 -> next(base.copy(iconOffset = değer as Float))
            7 -> next(base.copy(textureIntensity = değer as Float))
            8 -> next(base.copy(textureScale = değer as Float))
            // Any code outside 0–9, such as 10 or -1, sets transparentClusterPanel.
            9 -> next(base.copy(liveWeather = değer as Boolean))
            else -> next(base.copy(transparentClusterPanel = değer as Boolean))
        }
    }
}
