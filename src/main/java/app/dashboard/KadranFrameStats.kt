package app.dashboard

/** Frame timings the dial process reports (message 3), summed over a ten-minute window. */
object KadranFrameStats {
    var lastFirstFrameMs = -1L
    var lastFirstDrawMs = -1L
    var windowStartMs = 0L
    var frameCount = 0L
    var totalFrameMs = 0.0
    var worstFrameMs = 0.0
    var lateFrames = 0L
    val stageTotals = DoubleArray(6)
}
