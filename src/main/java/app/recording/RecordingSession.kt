package app.recording

data class RecordingSession(
    @JvmField val file: FileEntry,
    @JvmField val durationMs: Long,
    val estimated: Boolean,
    @JvmField val writing: Boolean
) {
    /**
     * Read from the wrapped file on every access.
     */
    val filePath: String
        get() = file.file.path

    /** [filePath] for the compiled Java rows (DashboardContentLambda's movable group key). */
    fun filePath(): String = filePath

    /** The page keys its selection by the file path. */
    val id: String
        get() = filePath

    override fun toString() = "Kayit(dosya=$file, sureMs=$durationMs, tahmini=$estimated, yaziliyor=$writing)"
}
