package app.dial

import app.climate.util.TelemetriKt
import app.lazy.AppUtils

/**
 * Every field except opacity and blendMode may be null, and opacity is a MediaUtilsKt<Float>, not
 * a plain number.
 */
data class Appearance(
    val fillStyle: AppUtils?,
    val fillColor: TelemetriKt?,
    val lineStyle: DashedLine?,
    val glow: PaintStroke?,
    val opacity: Expression,
    val blendMode: BlendMode,
    val condition: Condition?,
    val fill: InterpolatedSeries?,
    val motion: Motion?
) {
    /** LambdaDispatcher's name for [motion]. */
    val mode: Motion? get() = motion

    /** The fill painted over the part; a window with one is not a plain camera window (DialCameras). */
    val overlay: AppUtils? get() = fillStyle

    override fun toString(): String =
        "Gorunus(dolgu=$fillStyle, dolguRengi=$fillColor, cizgi=$lineStyle, isilti=$glow, saydamlik=$opacity" +
            ", karisim=$blendMode, kosul=$condition, dolma=$fill, hareket=$motion)"
}
