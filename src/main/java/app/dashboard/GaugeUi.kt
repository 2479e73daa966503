package app.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.camera.CameraHandle
import androidx.compose.ui.text.TextStyle

/** The dashboard's UI helpers that callers reach as `GaugeUi.x`. */
object GaugeUi {
    /** [value] with [decimals] fraction digits in the app language's number format. */
    @JvmStatic
    fun formatDecimal(decimals: Int, value: Double): String = formatNumber(decimals, value)

    /** The dashboard's tabular-figure style ([tabularNumStyleWithDefaults]). */
    @JvmStatic
    fun tabularNumStyleWithDefaults(fontSizePt: Int, weight: Int, letterSpacingEm: Float, color: Color): TextStyle =
        app.dashboard.tabularNumStyleWithDefaults(fontSizePt, weight, letterSpacingEm, color)

    /**
     * The same style called with a packed colour and a default mask, as compiled callers pass it:
     * bit 4 of [defaults] takes the default letter spacing (0); bit 16 marks [flag] as not given.
     */
    @JvmStatic
    fun tabularNumStyleWithDefaults(
        fontSizePt: Int,
        weight: Int,
        letterSpacingEm: Float,
        color: Long,
        flag: Boolean,
        defaults: Int,
    ): TextStyle = tabularNumStyleWithDefaults(
        fontSizePt, weight, if (defaults and 4 != 0) 0f else letterSpacingEm, Color(color.toULong()),
    )

    /** The dashboard's tabular-figure style ([app.dashboard.tabularNumStyle]). */
    @JvmStatic
    fun tabularNumStyle(fontSize: Int, weight: Int = 400, letterSpacing: Float = 0f, color: Color): TextStyle =
        tabularNumStyleWithDefaults(fontSize, weight, letterSpacing, color)

    /** The dial's mirror levels (DashboardState.mirrorLevels), provided by renderDashboard. */
    @JvmField
    val aynaLevels: ProvidableCompositionLocal<Any?> = compositionLocalOf { null }

    /**
     * The front camera the dial shows under [dial] in the live modes, remembered per camera settings; null when the
     * camera part is off.
     */
    @JvmStatic
    fun rememberCamera(dial: DialSettings, composer: Composer): CameraHandle? {
        composer.startReplaceGroup(-1027343291)
        val changed = composer.changed(dial.camera)
        var handle = composer.rememberedValue()
        if (changed || handle === Composer.Empty) {
            handle = if (dial.camera.enabled) CameraHandle(DisplayMode2.ON_KAMERA.key) else null
            composer.updateRememberedValue(handle)
        }
        composer.endReplaceGroup()
        return handle as CameraHandle?
    }
}
