package app.backnav

import android.window.BackEvent

/**
 * Holds the touch position, progress and swipe edge of a [BackEvent].
 */
class BackEventCompat(backEvent: BackEvent) {
    /**
     * All four values are read once at construction and do not change afterwards.
     */
    val touchX: Float = ClipStream.touchX(backEvent)
    val touchY: Float = ClipStream.touchY(backEvent)
    val progress: Float = ClipStream.progress(backEvent)
    val swipeEdge: Int = ClipStream.swipeEdge(backEvent)

    override fun toString() = buildString {
        append("BackEventCompat{touchX=").append(touchX)
        append(", touchY=").append(touchY)
        append(", progress=").append(progress)
        append(", swipeEdge=").append(swipeEdge)
        append('}')
    }
}
