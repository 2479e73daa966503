package app.recording

/** Sync: oturumu eşitler. */
internal suspend inline fun ParkingSession.syncSession() {
    // Exceptions from sync propagate because nothing here catches them.
    sync()
}
