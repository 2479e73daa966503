package app.recording

/** The dashcam's state in one short report field. */
object CameraReport {
    /** Status code and source of the dashcam, with its last error when there is one, e.g. "kaydediyor/on". */
    fun summary(): String {
        val durum = DashcamManager.status.value
        val kaynak = durum.source.ifEmpty { "-" }
        return if (durum.error.isEmpty()) "${durum.code}/$kaynak" else "${durum.code}/$kaynak/${durum.error.take(24)}"
    }
}
