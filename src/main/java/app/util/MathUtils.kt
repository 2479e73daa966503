package app.util

import android.content.Context
import app.torvetro.arac.veri.AracKimligi
import paint.PaintColor

/** The model-pack colour helpers the pack preference (PreferenceAction) calls. */
object MathUtils {
    /**
     * Applies the paint [preset] to the car: it becomes the chosen paint (AracKimligi "boya"),
     * without a second pending-change mark (the caller has already set it).
     */
    @JvmStatic
    fun applySettings(context: Context, preset: PaintColor) = AracKimligi.boyaUygula(context, preset.key)
}
