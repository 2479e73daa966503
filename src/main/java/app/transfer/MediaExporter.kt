package app.transfer

import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A finished copy of clip [code]: the file, its length and its sha256 (lowercase hex). */
class ExportedClip(val code: String, val host: File, val length: Long, val checksum: String)

/** Where a copy started now reports its progress; whoever shows the copy sets [dispatcher]. */
class ExportProgress(@Volatile var dispatcher: ActionDispatcher) {
    fun current(): ActionDispatcher = dispatcher
}

/**
 * Makes copies of stored clips through [provider] (state 2: with the label overlay, else the
 * compatible copy), one at a time, in [workDir]. [current] is the copy last asked for, [preparing]
 * the one being made; the last finished copy is kept until another one replaces it.
 * The token of a handle is the sha256 of the clip file read before the copy starts; it must match
 * the sha256 of the clip's meta, else the clip changed and no copy is made.
 */
class MediaExporter(
    val provider: ClipTransferProvider,
    val workDir: File,
    val scope: CoroutineScope,
    val config: ExportProgress,
    val lookup: (String) -> DownloadTarget?,
) {
    @Volatile
    var current: SourceHandle? = null
    var preparing: SourceHandle? = null
    private var latest: ExportedClip? = null
    private var progress: ActionDispatcher? = null

    fun outputFile(): File = File(workDir, "kopya.tmp")

    fun latestExport(): ExportedClip? = latest

    fun isReady(export: ExportedClip): Boolean = export.host.isFile && export.host.length() == export.length

    /** Forgets a copy that ended without finishing and a finished copy whose file went away. */
    @Synchronized
    fun refresh() {
        val handle = preparing
        if (handle != null && handle.job?.isActive != true) preparing = null
        latest?.let { if (!isReady(it)) latest = null }
    }

    @Synchronized
    fun findClip(code: String): ExportedClip? {
        refresh()
        return latest?.takeIf { it.code == code }
    }

    /**
     * Asks for a copy of [code]; a ready copy is answered at once (status "hazir" with its size and sha256),
     * else the copy is started ("hazirlaniyor"). The answer reads (status, error, size, sha256, onSent).
     */
    fun export(code: String, label: String?): ProgressInfo {
        val task: DispatchTask
        synchronized(this) {
            refresh()
            latest?.takeIf { it.code == code }?.let { return ProgressInfo("hazir", null, it.length, it.checksum, null) }
            current?.takeIf { it.name == code && it.job?.isActive != false }?.let { return ProgressInfo("hazirlaniyor", null, 0L, "", null) }
            val target = lookup(code) ?: return ProgressInfo(null, "yok", 0L, "", null)
            current?.job?.cancel()
            val handle = SourceHandle(code, target.file.length(), CameraStreamer(target))
            current = handle
            preparing = null
            task = DispatchTask(this, handle, target, RequestOptions(code, label, null, null, null, if (label == null) 30 else 28), 0)
        }
        task.invoke()
        return ProgressInfo("hazirlaniyor", null, 0L, "", null)
    }

    /** Stops the copy of [code] if it is the one being made (the phone's cancel). */
    @Synchronized
    fun cancel(code: String) {
        val handle = current ?: return
        if (handle.name != code) return
        handle.job?.cancel()
        current = null
        if (preparing === handle) preparing = null
    }

    /** Drops everything kept for [code]: a copy being made and the finished copy's file (its record was deleted). */
    @Synchronized
    fun remove(code: String) {
        cancel(code)
        val done = latest ?: return
        if (done.code != code) return
        done.host.delete()
        latest = null
    }

    @Synchronized
    fun prepare(handle: SourceHandle) {
        preparing = handle
    }

    /** Reads the token (the clip file's sha256) off the caller's thread, then starts the copy if [handle] is still current. */
    suspend fun awaitToken(handle: SourceHandle, request: DownloadTarget) {
        val token = withContext(Dispatchers.IO) { sha256(request.file) }
        synchronized(this) {
            if (current !== handle) return
            handle.token = token
            prepare(handle)
        }
        start(handle, token, request, config.current())
    }

    fun start(handle: SourceHandle, token: String, request: DownloadTarget, dispatcher: ActionDispatcher) {
        synchronized(this) {
            if (current !== handle) return
            if (token != request.name) {
                // The file no longer matches its meta.
                current = null
                preparing = null
                return
            }
            progress = dispatcher
        }
        handle.job = scope.launch {
            try {
                sendCoroutine(this@MediaExporter, handle, request)
            } finally {
                synchronized(this@MediaExporter) { if (preparing === handle) preparing = null }
            }
        }
    }

    /** Makes the copy of [target] for [handle] and keeps it as the latest one. */
    suspend fun send(handle: SourceHandle, target: DownloadTarget) {
        val output = outputFile()
        workDir.mkdirs()
        fileTransfer(this, target, progress ?: config.current(), handle)
        handle.check(this)
        val checksum = withContext(Dispatchers.IO) { sha256(output) }
        val done = File(workDir, handle.name + ".mp4")
        synchronized(this) {
            handle.check(this)
            latest?.host?.takeIf { it != done }?.delete()
            done.delete()
            if (!output.renameTo(done)) throw IllegalStateException("kopya")
            latest = ExportedClip(handle.name, done, done.length(), checksum)
            preparing = null
        }
    }

    private fun sha256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(65536)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}

/** The copy of this handle was replaced by a newer request: stop. */
fun SourceHandle.check(exporter: MediaExporter) {
    if (exporter.current !== this) throw CancellationException("iptal")
}

/** The sha256 read from the clip file before its copy starts (kept in cachedLabel). */
var SourceHandle.token: String?
    get() = cachedLabel
    set(value) {
        cachedLabel = value
    }

/** The coroutine waiting for the token or making the copy (kept in cachedStream). */
var SourceHandle.job: kotlinx.coroutines.Job?
    get() = cachedStream
    set(value) {
        cachedStream = value
    }

/** A copy's finish check, run by the copier when the copy is done. */
typealias ConnectionChecker = () -> Unit

/** What a finished copy measured: width, duration and height. */
class TransferResult(val width: Int, val durationMs: Long, val height: Int)
