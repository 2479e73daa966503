/*
 * Pushes a shape style and two flags into a SpeedGaugeDrawer, and asks the renderer to redraw only
 * when something actually differs.
 */
package app.torvetro.ui

import render.CanvasRenderer

/** Kaynak veya tercihler değiştiyse durumu günceller ve yeniden çizim ister. */
internal class StateUpdateAction3(val enabledFlag: Boolean, val alternateFlag: Boolean, val holder: SpeedGaugeDrawer, val value: ShapeStyle, val onChanged: CanvasRenderer) :
    Function0<Unit> {
    override fun invoke() {
        val flags = SettingsFlags(enabledFlag, alternateFlag)
        // The source is compared by reference and the options with equals. When either differs,
        // both are replaced and exactly one redraw is requested.
        if (holder.source !== value || holder.options != flags) {
            holder.source = value
            holder.options = flags
            onChanged.requestRedraw()
        }
    }
}
