package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.veri.AracKimligi
import app.trip.Appearance
import app.trip.AppearanceSettings
import paint.PaintColor

/**
 * "gr.varsayilan" (kind 26): puts the vehicle look back to its defaults, and the paint back to the
 * default Atlantis grey when the model offers it.
 */
class ResetAction(private val context: Context, private val kind: Int, private val colors: List<*>) : () -> Unit {
    override fun invoke() {
        AppearanceSettings.saveAppearance(context, Appearance())
        if (colors.contains(PaintColor.ATLANTIS_GRISI)) AracKimligi.boyaKaydet(context, PaintColor.ATLANTIS_GRISI.key)
    }
}
