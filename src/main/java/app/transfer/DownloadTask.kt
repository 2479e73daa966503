package app.transfer

/**
 * An opened clip handed out for reading: its size, MIME type and sha256, where its moov box lies
 * (-1 when unknown) and whether it comes before the media data, and the reader. [close] runs
 * [onClose], which releases the reader.
 */
class DownloadTask(
    @JvmField val size: Long,
    @JvmField val contentType: String,
    @JvmField val hash: String,
    @JvmField val inclusive: Boolean,
    @JvmField val moovStart: Long,
    @JvmField val moovEnd: Long,
    @JvmField val content: FileReader2,
    @JvmField val onClose: () -> Unit,
) {
    /** The reader, under the name the block hasher uses. */
    @JvmField val request: FileReader2 = content

    fun close() = onClose()

    // The same fields under the names the handle requests read (CommandDispatcher).
    val type: String get() = contentType
    val sha256: String get() = hash
    val moovFirst: Boolean get() = inclusive
    val moovOffset: Long get() = moovStart
    val moovSize: Long get() = moovEnd
    val source: FileReader2 get() = content
}
