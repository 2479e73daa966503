package app.recording

/** The BYD recorder app's periodic status check, run by [MonitorJob] every two minutes. */
internal object AnimationCoroutine {
    /** Brings the recorder app's enabled state in line with the settings ([CdrAppStatusManager.syncStatus]). */
    suspend fun run() = CdrAppStatusManager.syncStatus()
}
