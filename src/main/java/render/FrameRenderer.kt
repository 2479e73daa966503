package render

import android.graphics.Canvas

/**
 * A picture drawn frame by frame off the main thread (SpeedGaugeDrawer): [decide] advances it to the
 * frame time and says whether to draw every frame, one frame or nothing; [draw] paints it.
 */
interface FrameRenderer {
    /** True when [decide] is driven by the display's frame clock. */
    val usesFrameClock: Boolean

    /** Frame interval (ms) while the picture is animating. */
    val activeIntervalMs: Long

    /** Frame interval (ms) while the picture is still. */
    val idleIntervalMs: Long

    /** Forgets the last drawn frame, so the next [decide] draws again. */
    fun reset()

    fun decide(nanos: Long): DriveStateKind

    fun draw(canvas: Canvas, width: Int, height: Int)
}
