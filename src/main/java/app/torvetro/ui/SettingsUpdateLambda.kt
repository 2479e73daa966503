/*
 * Callback that turns a control's new value into an Appearance. Kinds 0–4 copy settings with one
 * field changed and pass the copy to ScreenHelpers.updateAppearance. Any other kind takes a whole
 * Appearance and saves it only when it differs from the current settings.
 */
package app.torvetro.ui

import android.content.Context
import app.trip.Appearance
import app.trip.AppearanceSettings
import app.trip.DataCollector

class SettingsUpdateLambda(
    private val settings: Appearance,
    private val context: Context,
    private val kind: Int,
    ) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        when(kind){
            0 -> {
                // Kinds 0–2 map the selected string key to a value through a DataCollector lookup
                // before copying.
                ScreenHelpers.updateAppearance(settings,context,settings.copy(yuzey = DataCollector.findBrightness(p1 as String)))
            }
            1 -> {
                ScreenHelpers.updateAppearance(settings,context,settings.copy(jant = DataCollector.findAutoMode(p1 as String)))
            }
            2 -> {
                ScreenHelpers.updateAppearance(settings,context,settings.copy(cam = DataCollector.findSpeedState(p1 as String)))
            }
            3 -> {
                // The flag is inverted: a checked control sets plakaGizli to false.
                ScreenHelpers.updateAppearance(settings,context,settings.copy(plakaGizli = !(p1 as Boolean)))
            }
            // Surrounding whitespace is trimmed before the text is stored as plaka.
            4 -> {ScreenHelpers.updateAppearance(settings,context,settings.copy(plaka = (p1 as String).trim()))
            }
            else -> {
                val newValue = p1 as Appearance
                if (newValue != settings) {
                    AppearanceSettings.save(context, newValue)
                }
            }
        }
    }
}
