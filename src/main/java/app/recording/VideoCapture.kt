package app.recording

import livekit.org.webrtc.EglBase

/**
 * A signal window renderer's surface state, as its SurfaceView callback ([SurfaceCallback]) keeps it:
 * [encoder] is the EGL context that draws into the view's surface once it is created; the size and
 * flags change under [stateLock].
 */
class VideoCapture(val encoder: EglBase) {
    val stateLock = Any()
    var surfaceWidth = 0
    var surfaceHeight = 0
    /** Set once the renderer stops; no surface is created after that. */
    var stopped = false
    /** True while [encoder] holds the view's surface. */
    var surfaceReady = false
}
