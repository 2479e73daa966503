package app.recording

data class RecordingSession(
    val file: FileEntry,
    val durationMs: Long,
    val estimated: Boolean,
    val writing: Boolean
) {
    /**
     * Read from the wrapped file on every access.
     */
    val filePath: String
        get() = file.file.path

    override fun toString() = "Kayit(dosya=$file, sureMs=$durationMs, tahmini=$estimated, yaziliyor=$writing)"
}
