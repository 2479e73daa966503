package app.session

/** A recording session that holds resources (encoder, camera, files) until [release] frees them. */
fun interface RecordingSession {
    fun release()
}
