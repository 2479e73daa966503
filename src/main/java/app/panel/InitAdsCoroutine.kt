/*
 * Runs the shared FrameDetector's detection with the application context, which outlives the
 * caller.
 */
package app.panel

import android.content.Context
import app.recording.FrameDetector

suspend fun initAds(context: Context) {
    val detector = FrameDetector.instance
    val applicationContext = context.applicationContext
    detector.runDetection(applicationContext)
}
