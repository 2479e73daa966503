package app.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.camera.CameraHandle
import androidx.compose.ui.text.TextStyle
import app.dial.rememberDialFile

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

    /**
     * The dial's panel in [modifier]: [settings]' dial file, or else its design, drawn with [data] by
     * [KadranContent]. [daytime] is the renderers' light/dark flag, [immersive] and [showAll] its immersive and
     * show-all flags. Away from the live dial (the bridge has published no state) it is the offline form: the
     * design with its map/app window, the info panel in that window.
     */
    @JvmStatic
    @Composable
    fun showPanel(settings: DialSettings, data: GaugeData, daytime: Boolean, modifier: Modifier, immersive: Boolean, showAll: Boolean) {
        val packet = KadranBridge.mainStateView.collectAsState()
        val offline = remember { derivedStateOf { packet.value == null } }
        val file = rememberDialFile(settings)
        val context = LocalContext.current
        Box(modifier) {
            KadranContent(offline.value, file, data, daytime, immersive, showAll, settings.design, settings, context)
                .invoke(currentComposer, 0)
        }
    }
}

/** The dial's panel ([GaugeUi.showPanel]); without a [cameraRegion] it fills its place. */
@Composable
fun GaugePanel(info: DialSettings, gaugeData: GaugeData, cameraMode: Boolean, cameraRegion: Modifier?, compact: Boolean, keyOnly: Boolean) =
    GaugeUi.showPanel(info, gaugeData, cameraMode, cameraRegion ?: Modifier.fillMaxSize(), compact, keyOnly)
