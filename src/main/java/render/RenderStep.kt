package render

import android.graphics.Canvas

/**
 * Content drawn by a [CanvasRenderer] on its render thread: [update] advances it to the frame time
 * and says whether frames must keep coming, [render] paints it on the surface canvas.
 */
interface RenderStep {
    /** Advances the content to [frameTimeNanos] (Choreographer time). */
    fun update(frameTimeNanos: Long): StepOutcome

    /** Paints the current state on [canvas] of [width] x [height] pixels. */
    fun render(canvas: Canvas, width: Int, height: Int)

    /** True once the content has what it needs for a complete picture (the renderer's onReady). */
    fun isComplete(): Boolean

    /** Load level (0..3) whose frame budget applies to this content ([LoadLevels.budget]). */
    fun loadLevel(): Int

    /** Delay (ms) until the next frame when the content is not animating continuously. */
    fun nextDelay(): Long

    /** Takes new settings / size into use at once (before a forced frame). */
    fun applyNow()

    /** Drops what the content holds for drawing (caches, display lists); it may draw again later. */
    fun release()
}

/** Content that drives its own frames: when shown, the renderer calls [applyNow] instead of scheduling a frame. */
interface SelfAnimating : RenderStep
