package app.recording

import kotlin.Function2
import app.support.DiagnosticLog
import app.filewalk.FileUtils
import java.io.File
import org.json.JSONObject

/**
 * Saves one finished recording part: it files the part under a target path, writes its metadata,
 * updates the controller's entry cache and notifies the controller's callback, returning the new
 * entry or null for an empty file.
 */
internal class SegmentSaveAction(
    private val baseTimeMs: Long,
    private val clock: RecordingClock,
    private val referenceMs: Long,
    private val trackInfo: CaptureResult,
    private val verified: Boolean,
    private val source: String,
    private val audio: Boolean,
    private val reason: String,
    private val timeProof: JSONObject?,
    private val buffered: Boolean,
    private val codecInfo: CodecInfo
) : Function2<ClipSource2, File, RecordedPart?> {
    override fun invoke(controllerRef: ClipSource2, file: File): RecordedPart? {
        val outputDirReal = file.parentFile?.canonicalFile
        // Checked before the try block: the file must sit directly in the controller's write
        // directory and match the part name pattern, otherwise an IllegalArgumentException is
        // thrown.
        require(outputDirReal == controllerRef.writeDir.canonicalFile && ClipSource2.partNamePattern.matches(file.name))
        val name = FileUtils.baseName(file)
        try {
            val offsetMs = clock.nowMs - referenceMs
            val startMs = baseTimeMs + (offsetMs / 1000)
            val durationMs = trackInfo.durationMs
            val area = trackInfo.area
            val width = trackInfo.width
            val height = trackInfo.height
            val codec = codecInfo.codec
            // A missing or zero-length file is deleted and yields null; the finally block still
            // clears its pending name.
            if (!file.isFile || file.length() == 0L) {
                file.delete()
                return null
            }
            ClipSource2.syncFile(file)
            // The hash is taken after syncFile, and it is stored both in the metadata and in the
            // returned entry.
            val sha = ClipSource2.sha256Of(file)
            // Bytes become bits (×8) and milliseconds become seconds (×1000); for example,
            // 1,000,000 bytes over 4000 ms gives 2,000,000 bits per second, and a zero duration
            // gives 0 instead of a division by zero.
            val bitRate = if (durationMs > 0L) (file.length() * 8000 / durationMs) else 0L
            if (durationMs > 0L) {
                // Failures here are only logged, so saving goes on without the nearby data.
                runCatching { controllerRef.writeNearbyData(startMs, durationMs, name) }.onFailure { failure ->
                    DiagnosticLog.olayEkle("yanVeriYaz", failure::class.java.simpleName)
                }
            }
            // Everything from reading the index up to notifying the callback runs under the controller lock.
            synchronized(controllerRef) {
                val snapshot = controllerRef.listEntries()
                val matches = controllerRef.readWindows().filter { window ->
                    ClipSource2.overlaps(startMs, durationMs, window.startMs, window.endMs, window.marginMs)
                }
                // Windows that share a kind and id count as one reason, so two windows with the
                // same kind/id yield a single reason.
                val unique = matches.map { it.toMutable() }.distinctBy { reasonIn -> "${reasonIn.kind}/${reasonIn.id}" }
                val isProtected = unique.isNotEmpty()
                // A buffered part is kept as temporary only when no window protects it; protected
                // parts go to a target chosen from their reasons.
                val isTemporary = buffered && !isProtected
                val target =
                    if (isTemporary) File(controllerRef.bufferDir, "$name.mp4") else controllerRef.chooseTargetFile(startMs, unique)
                val metaObject = JSONObject()
                    .put("baslangicMs", startMs)
                    .put("sureMs", durationMs)
                    .put("kare", area)
                    .put("saglam", verified)
                    .put("kaynak", source)
                    .put("ses", audio)
                    .put("neden", reason)
                    .put("genislik", width)
                    .put("yukseklik", height)
                    .put("kodlayici", if (codec == "hevc") "hevc" else "avc")
                    .put("sha256", sha)
                    .put("bitHizi", bitRate)
                    .put("korunan", isProtected)
                    .put("gecici", isTemporary)
                    .put("tampon", buffered)
                    .put("nedenler", ClipSource2.toJsonReasons(unique))
                    .put("dosya", controllerRef.relativePath(target))
                if (timeProof != null) metaObject.put("zamanKaniti", timeProof)
                controllerRef.writeMeta(metaObject, name)
                target.parentFile?.mkdirs()
                // If the move fails, the index JSON named after the part is deleted and an
                // IllegalStateException is thrown.
                if (!file.renameTo(target)) {
                    File(controllerRef.indexDir, "$name.json").delete()
                    error("parcaTasinamadi")
                }
                val codecLabel = if (codec == "hevc") "hevc" else "avc"
                val entry = RecordedPart(name, target, startMs, durationMs, area, isProtected, verified, source, audio, width, height, sha, bitRate, isTemporary, unique, codecLabel, controllerRef.indexDir, buffered)
                // The cache is replaced with a fresh list sorted by NEWEST_FIRST rather than
                // changed in place.
                controllerRef.entryCache = (snapshot + entry).sortedWith(NEWEST_FIRST)
                if (!isTemporary) controllerRef.removeEntry(entry)
                val endMs = startMs + durationMs
                controllerRef.evictStale(endMs)
                // Only parts with a positive duration reach the callback, and its failures are
                // logged without undoing the save.
                if (durationMs > 0L) {
                    controllerRef.callback?.let { callbackRef ->
                        runCatching { callbackRef.onSegment(name, startMs, endMs, source, verified, timeProof) }
                            .onFailure { failure -> DiagnosticLog.olayEkle("kapsamParcaYaz", failure::class.java.simpleName) }
                    }
                }
                return entry
            }
        } finally {
            // The pending name is removed under the same lock on every exit from the try: a null
            // return, a saved entry, or a thrown exception.
            synchronized(controllerRef) { controllerRef.pendingNames.remove(name) }
        }
    }
}
