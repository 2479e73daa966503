package app.recording

object TryWrapperJob {

    suspend fun run() {
        // Every failure from syncStatus is swallowed, including CancellationException.
        runCatching {
            CdrAppStatusManager.syncStatus()
        }
    }
}
