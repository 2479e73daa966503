package app.transfer

/**
 * One open clip handle of a session: its [id], the clip [code] and the opened file [info]. [lastUsed]
 * is the last time a request touched it; [pins] counts the reads and block hash jobs using it.
 */
class SignalItem(@JvmField val id: Int, @JvmField val code: String, @JvmField val info: DownloadTask) {
    @JvmField
    var lastUsed: Long = 0L

    @JvmField
    var pins: Int = 0
}
