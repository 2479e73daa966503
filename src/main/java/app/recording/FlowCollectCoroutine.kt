package app.recording

/** FlowCollect: frameChannel üzerinde askıya alınarak bekler. */
internal suspend inline fun ParkingSession.collectFrames() {
    // Returns once frameChannel.D() returns; any exception reaches the caller uncaught.
    frameChannel.D()
}
