package app.dashboard

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.torvetro.arac.gosterge.MirrorCrop
import app.torvetro.arac.gosterge.MirrorView
import kotlin.math.roundToInt

// The names DashboardContent calls the dial's picture parts by.

/** Reports the dial's picture box and layout to the service (message 10) when they change. */
typealias DashboardMapEffect = SizeReportCoroutine

/** Makes the projection's or app's mirror view, with its crop and zoom. */
typealias ProjectionViewFactory = ArgFormatter

/** How the front camera's picture is laid out (panorama or lens). */
typealias BinderBridge = PanoramaMode

/** The built-in design in force. */
val DialSettings.dial: StringCallback get() = design

/** The community dial in force; null while a built-in design is shown. */
val DialSettings.scaleOverride: String? get() = community

/** The front camera's settings. */
val DialSettings.layout: CameraDialSettings get() = camera

/** How the front camera's picture is laid out. */
val CameraDialSettings.wallpaper: PanoramaMode get() = layout

/** The projection's layout: beside the gauges (GOSTERGELI) or over the whole dial (TAM). */
fun displayMode(info: DialSettings): LayoutType = info.projection.layout

/** The dial's size in the design space, 1920 × 720 in either projection [layout]. */
fun displaySize(layout: LayoutType): Size = Size(1920f, 720f)

/**
 * The picture box ("harita") of a dial drawn with [layers] in its compact layout ([createGaugeLayout]): the
 * same box for every built-in [design].
 */
fun dialBounds(design: StringCallback, layers: LayerConfig): Rect = createGaugeLayout(layers, true).rect("harita")

/** Places a picture view ([view]: 0 the projection, 1 the camera) at [area]'s top left corner, in whole pixels. */
class CameraRectOffset(private val area: Rect, val view: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(area.left.roundToInt(), area.top.roundToInt())
}

/** Gives a projection mirror view its [crop] and [zoom] ([kind] 0: the dial's projection view). */
class ProjectionViewUpdate(private val crop: MirrorCrop, private val zoom: Float, val kind: Int) : (MirrorView) -> Unit {
    override fun invoke(view: MirrorView) {
        view.setCrop(crop)
        AutomationEngine.applyScale(view, zoom)
    }
}

/** Rounds the camera view's corners by [radius] px, 0 for square corners ([kind] 0: the dial's camera view). */
internal class MirrorViewUpdate(private val radius: Float, val kind: Int) : (PreviewTextureView) -> Unit {
    override fun invoke(view: PreviewTextureView) {
        if (view.cornerRadius != radius) {
            view.cornerRadius = radius
            view.invalidateOutline()
        }
    }
}
