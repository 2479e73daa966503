/*
 * Holds one immutable snapshot of display flags and colours, compared by value like any data
 * class. The companion adds a helper that saves the chosen light mode through ThemeManager.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.dashboard.ChartRange
import app.torvetro.ui2.ThemeManager
import widgets.DisplayMode

data class DisplaySettings(
    val roadLightOn: Boolean,
    val editable: Boolean,
    val dimmable: Boolean,
    val climate: ChartRange?,
    val blindSpotOpen: Boolean,
    val surroundViewOpen: Boolean,
    val parked: Boolean,
    val highBeam: Boolean,
    val accentColor: Color,
    val lamp: LampRequest,
) {
    /**
     * This replaces the generated toString with labels that differ from the property names, so
     * logged output will not match field names; equals, hashCode and copy still cover all ten
     * properties.
     */
    override fun toString(): String =
        "Ayar(yolAkar=" + roadLightOn + ", duzenle=" + editable + ", azalt=" + dimmable + ", hava=" + climate +
            ", korAcik=" + blindSpotOpen + ", cevreAcik=" + surroundViewOpen + ", parkta=" + parked + ", far=" +
            highBeam + ", vurgu=" + accentColor + ", lamba=" + lamp + ")"

    /**
     * setMode keeps no state of its own; it returns whatever ThemeManager.saveKip returns.
     */
    companion object {
        /** Saves the light mode picked on the appearance page (ContextActionLambda 4). */
        fun setMode(context: Context, mode: DisplayMode) = ThemeManager.saveKip(context, mode)
    }
}
