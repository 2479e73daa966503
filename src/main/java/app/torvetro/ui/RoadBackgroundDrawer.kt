/*
 * Draws the road view into an Android Canvas for a RenderTarget loop, reading one
 * DriveStateTracker snapshot per frame. Until cachedPath is set, every frame is plain black. On
 * hardware canvases the ground layer is recorded into a RenderNode and re-recorded only when the
 * path, size, quantized scale, offset, quantized alpha, road color or density changes; software
 * canvases draw it directly each frame. The surface layer with track, vehicle, labels and overlays
 * is drawn on top every frame through one shared CanvasDrawScope.
 */
package app.torvetro.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RenderNode
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import render.RenderTarget

class RoadBackgroundDrawer(
    durum: DriveStateTracker,
    context: Context,
    yogunluk: Density,
) : RenderTarget {

    private val state = durum

    /**
     * Can be swapped from another thread; render reads it once per frame, so a change takes effect
     * on the next frame.
     */
    @Volatile
    var density: Density = yogunluk
    private val drawContext = CanvasDrawScope()
    /**
     * Built once with the starting density and a cache size of 8; it is passed to drawRoadSurface
     * for label text.
     */
    private val pathBuilder: TextMeasurer =
        TextMeasurer(
            createFontFamilyResolver(context),
            density,
            LayoutDirection.Ltr,
            8,
        )
    private val plan = PlanHolder()
    private val glowCache = GlowCache()
    /**
     * Holds the recorded ground layer between frames on hardware canvases.
     */
    private val renderNode = RenderNode("yoldaZemini")

    /**
     * Set from outside; while null, isReady is false and render only clears to black.
     */
    @Volatile
    var cachedPath: DrivingState? = null
    /**
     * Path of the last recording, compared by identity, so a new object with the same content
     * still forces a re-record.
     */
    private var roadNode: DrivingState? = null
    /**
     * True once the RenderNode holds a recording; release clears it so the next hardware frame
     * records again.
     */
    private var drawCache = false
    private var lastKey: Pair<Float, Float> = 0f to 0f
    private var lastWidth = 0
    private var lastHeight = 0
    private var lastScale = 0f
    private var lastAlpha = 0f
    private var lastDensity: Density? = null
    /**
     * Road color used by the last recording; it starts as Unspecified.
     */
    private var lastTime = androidx.compose.ui.graphics.Color.Unspecified

    /**
     * Clamps the tracker's interval to 1..250 ms, so 0 becomes 1 and 1000 becomes 250.
     */
    override fun updateIntervalMs(): Long = state.intervalMs.coerceIn(1L, 250L)

    override fun frameIntervalMs(): Long = 33L

    override fun isReady(): Boolean = cachedPath != null

    /**
     * Drops the recorded display list and the cache keys, so the next hardware frame re-records
     * the ground.
     */
    override fun release() {
        renderNode.discardDisplayList()
        drawCache = false
        roadNode = null
    }

    override fun frameAt(time: Long): RenderTarget.State =
        state.frameAt(time)


    /**
     * Reads cachedPath and density into locals once, so every layer in this frame uses the same
     * values even if another thread changes them.
     */
    override fun render(canvas: Canvas, width: Int, height: Int) {
        val path = cachedPath
        if (path == null) {
            canvas.drawColor(Color.BLACK)
            return
        }
        val s = state.snapshot
        val density = this.density
        val size = Size(width.toFloat(), height.toFloat())
        // Quantized so that tiny changes do not invalidate the cached ground layer
        val scale = Math.round(s.scale / 5e-05f) * 5e-05f
        val offset = s.offsetX to s.offsetY
        // Clamps opacity to 0..1 and rounds it to steps of 0.05, so 0.437 becomes round(8.74) = 9,
        // which is 0.45.
        val alpha = Math.round(s.opacity.coerceIn(0f, 1f) * 20f) / 20f
        val draw = { target: Canvas ->
            drawContext.draw(density, LayoutDirection.Ltr, ComposeCanvas(target), size) {
                RoadRenderer.drawRoadGround(this, path, scale, offset, alpha)
            }
        }
        // Software canvases cannot draw a RenderNode, so the ground is drawn straight onto them
        // every frame.
        if (!canvas.isHardwareAccelerated) {
            draw(canvas)
        } else {
            // Any change in a cache key re-records the ground layer; otherwise the last recording
            // is reused.
            if (!drawCache || path !== roadNode ||
                width != lastWidth || height != lastHeight || scale != lastScale ||
                offset != lastKey || alpha != lastAlpha ||
                s.roadColor != lastTime || density != lastDensity
            ) {
                renderNode.setPosition(0, 0, width, height)
                val recording = renderNode.beginRecording(width, height)
                try {
                    draw(recording)
                } finally {
                    renderNode.endRecording()
                }
                drawCache = true
                roadNode = path; lastKey = offset
                lastWidth = width; lastHeight = height; lastScale = scale
                lastAlpha = alpha; lastTime = s.roadColor; lastDensity = density
            }
            // Draws the node inside its own layer, and the finally block restores the save count
            // even if drawing throws.
            val layerCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            try {
                canvas.drawRenderNode(renderNode)
            } finally {
                canvas.restoreToCount(layerCount)
            }
        }
        // The surface layer is never cached and always lands above the ground layer.
        drawContext.draw(density, LayoutDirection.Ltr, ComposeCanvas(canvas), size) {
            RoadRenderer.drawRoadSurface(
                this,
                path,
                s.track,
                s.vehicle,
                s.heading,
                s.speed,
                scale,
                offset,
                alpha,
                s.labels,
                pathBuilder,
                plan,
                s.overlays,
                s.highlight,
                glowCache,
            )
        }
    }
}
