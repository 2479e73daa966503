/*
 * Copies a platform BackEvent's touch coordinates, progress and swipe edge into read-only
 * properties at construction, and formats them for logging.
 */
package app.backnav

import android.window.BackEvent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultRegistry

/**
 * Holds the touch position, progress and swipe edge of a [BackEvent].
 */
class BackEventCompat(backEvent: BackEvent) {
    val touchX: Float = backEvent.touchX
    val touchY: Float = backEvent.touchY
    val progress: Float = backEvent.progress
    val swipeEdge: Int = backEvent.swipeEdge

    /**
     * Produces text such as BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0}.
     */
    override fun toString() = buildString {
        append("BackEventCompat{touchX=").append(touchX)
        append(", touchY=").append(touchY)
        append(", progress=").append(progress)
        append(", swipeEdge=").append(swipeEdge)
        append('}')
    }
}
