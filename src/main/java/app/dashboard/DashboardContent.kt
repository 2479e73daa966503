/*
 * Lays out the dashboard screen as one full-size Box: it derives visibility flags from the
 * settings, draws the GaugePanel, then adds up to two native views placed over the camera
 * rectangle held in valueState, and ends with at most one centered overlay. Each step reads
 * valueState.value, so a null or zero-sized rectangle hides both native views. The flags are
 * computed first because the panel, both views and the overlay branch all depend on them. The map
 * zoom is computed before the projection view because that view's factory and key use it.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import app.views.ViewLambdas
import app.torvetro.arac.gosterge.MirrorCrop
import app.torvetro.arac.gosterge.MirrorView

class DashboardContent(
    private val state: AppSettings2,
    private val info: DialSettings,
    private val showMap: Boolean,
    private val showSecond: Boolean,
    private val compact: Boolean,
    private val dimmed: Boolean,
    private val palette: GaugeData,
    private val highlight: Boolean,
    private val circular: Boolean,
    private val ready: Boolean,
    private val valueState: MutableState<Rect?>
) {

    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxSize()) {
            // Only sources that map to CarPlay or Android Auto count as a ready phone projection.
            val leftConfigured = state.projection == "hazir" &&
                when (info.source.ordinal) {
                    1 -> "carplay"
                    2 -> "androidauto"
                    else -> null
                } != null
            // A negative appChannel means no channel is available, so the speedometer view is not
            // shown.
            val showSpeedometer = showMap && state.app == "hazir" &&
                state.appChannel >= 0
            val renderMirror = leftConfigured || showSpeedometer ||
                showSecond
            // A missing rectangle, or one with zero width or height, counts as not visible.
            val cameraVisible = valueState.value?.let { area ->
                area.width > 0f && area.height > 0f
            } ?: false
            // Because && binds tighter than ||, this reads compact || (dimmed && (leftConfigured
            // || showSpeedometer)), and the whole result still needs a visible camera rectangle.
            val fillMirror = (compact || dimmed &&
                (leftConfigured || showSpeedometer)) &&
                cameraVisible
            // In normal mode the panel shows only keys when the screen is ready or no mirror is
            // rendered. In circular or dimmed mode it does so whenever the mirror does not fill
            // the area.
            val keyHost = if (!circular && !dimmed) ready || !renderMirror else !fillMirror
            GaugePanel(
                info = info,
                gaugeData = palette,
                cameraMode = state.daytime,
                cameraRegion = null,
                compact = highlight,
                keyOnly = keyHost,
            )

            val mirrorCrop = valueState.value
            if (showMap) {
                // The effect object is rebuilt only when the crop, ready or info changes.
                // LaunchedEffect restarts under the same keys.
                val mapEffect = remember(mirrorCrop, ready, info) {
                    DashboardMapEffect(mirrorCrop, ready, info)
                }
                LaunchedEffect(mirrorCrop, ready, mapEffect)
            }

            // The result stays 0 unless the screen is ready, no scale override is set and a
            // rectangle exists. Later code treats 0 as not zoomed.
            val mapZoom = if (ready && info.scaleOverride == null && mirrorCrop != null) {
                val targetWidth = mirrorCrop.width * 28f
                var layers = LocalLayerConfig.current
                // An incomplete layer config gets the default layers appended, so the dial bounds
                // are measured with every layer present.
                if (!layers.isComplete()) {
                    layers = LayerConfig(true, layers.layers + LayerConfig.defaultLayers, true)
                }
                // The divisor is at least 1 to avoid dividing by zero. Example: width 100 gives a
                // target of 2800, and a dial width of 350 gives a zoom of 8.
                targetWidth / dialBounds(info.dial, layers).width.coerceAtLeast(1f)
            } else {
                0f
            }

            if ((leftConfigured || showSpeedometer) && mirrorCrop != null &&
                mirrorCrop.width > 0f && mirrorCrop.height > 0f) {
                val density = LocalDensity.current
                val role = state.settings.projection
                // The speedometer uses the default crop, while a phone projection uses the crop
                // edges, shift and fit values stored in the settings.
                val renderCrop = if (showSpeedometer) {
                    MirrorCrop.DEFAULT
                } else {
                    MirrorCrop(
                        role.left,
                        role.top,
                        role.right,
                        role.bottom,
                        role.near,
                        role.shiftX,
                        role.shiftY,
                        role.fill,
                        role.autoFit,
                    )
                }
                // A phone projection always uses channel 3.
                val channel = if (showSpeedometer) state.appChannel else 3
                val zoomed = mapZoom > 0f
                // The key makes Compose discard and rebuild the AndroidView when the channel or
                // zoom state changes, so the factory runs again.
                key(channel, zoomed) {
                    // Index 0 selects the offset for the projection view, and the second view
                    // below uses index 1.
                    val offset = remember(mirrorCrop) { CameraRectOffset(mirrorCrop, 0) }
                    // The rectangle is in pixels, so it is converted to dp before sizing.
                    val modifier = Modifier.offset(offset).size(
                        with(density) { mirrorCrop.width.toDp() },
                        with(density) { mirrorCrop.height.toDp() },
                    )
                    // The factory is remembered against every value it captures, so a new crop or
                    // zoom produces a new factory.
                    val factory = remember(channel, zoomed, renderCrop, mapZoom) {
                        ProjectionViewFactory(channel, zoomed, renderCrop, mapZoom)
                    }
                    val onRelease = remember { ViewLambdas(20) as (MirrorView) -> Unit }
                    // The update lambda is rebuilt only when the crop or zoom changes, and
                    // AndroidView reapplies it to the existing view.
                    val update = remember(renderCrop, mapZoom) {
                        ProjectionViewUpdate(renderCrop, mapZoom, 0)
                    }
                    AndroidView(
                        factory = factory,
                        modifier = modifier,
                        onReset = null,
                        onRelease = onRelease,
                        update = update,
                    )
                }
            }

            if (showSecond &&
                mirrorCrop != null &&
                mirrorCrop.width > 0f &&
                mirrorCrop.height > 0f
            ) {
                val density = LocalDensity.current
                // The scale is set only for a non-circular layout with the MERCEK wallpaper, and 0
                // otherwise. Example: a width of 200 on a display width of 1200 gives 200 × 36 /
                // 1200 = 6.
                val mirrorScale = if (!circular && info.layout.wallpaper == BinderBridge.MERCEK)
                    mirrorCrop.width * 36f / displaySize(displayMode(info)).width
                else
                    0f

                val offset = remember(mirrorCrop) { CameraRectOffset(mirrorCrop, 1) }
                val modifier = Modifier.offset(offset).size(
                    with(density) { mirrorCrop.width.toDp() },
                    with(density) { mirrorCrop.height.toDp() },
                )
                // The factory has no keys, so it is created once for this composition.
                val factory = remember { ViewLambdas(21) as (Context) -> PreviewTextureView }
                val update = remember(mirrorScale) { MirrorViewUpdate(mirrorScale, 0) }
                AndroidView(
                    factory = factory,
                    modifier = modifier,
                    update = update,
                )
            }

            val layerConfig = LocalLayerConfig.current

            // The first matching branch wins. When compact or dimmed, no later branch runs even if
            // fillMirror is false, which leaves no overlay.
            when {
                compact || dimmed -> {
                    if (fillMirror) {
                        drawCenteredContent(
                            content = rememberComposableLambda(
                                380473954,
                                true,
                                DashboardPanelLambda(info, palette, state, highlight, dimmed, 0),
                            ),
                        )
                    }
                }

                // A ready screen gets no centered overlay.
                ready -> Unit

                // The TAM layout is checked before renderMirror, so it takes precedence.
                displayMode(info) == LayoutType.TAM -> {
                    drawCenteredContent(
                        content = rememberComposableLambda(
                            1134276431,
                            true,
                            DashboardContentLambda5(info, palette, showSecond),
                        ),
                    )
                }

                renderMirror -> {
                    drawCenteredContent(
                        content = rememberComposableLambda(
                            -906398674,
                            true,
                            DashboardContentLambda6(
                                info,
                                layerConfig,
                                palette,
                                state,
                                highlight,
                            ),
                        ),
                    )
                }
            }
        }
    }
}
