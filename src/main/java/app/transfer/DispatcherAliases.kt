package app.transfer

import app.kayit.TextStateHolder
import app.recording.OwnerGate
import java.util.concurrent.atomic.AtomicReference

// Names CommandDispatcher uses for classes that stand in the tree under other names.

/** The sender's byte callback (kind 0) and the preview's byte check (kind 1), under CommandDispatcher's name. */
typealias DispatcherCallback = DataUsageRecorder

/** The answer to a copy request: status, error, size, sha256 and what to run once sent (ProgressInfo's getters), as MediaImportTask builds it. */
typealias PrepareStatus = ProgressInfo


/** A copy request's job (kind 0 compatible copy, 1 labelled copy: MediaImportTask), typed as the answer it gives. */
fun PrepareTask(owner: CommandDispatcher, request: CodedResult, kind: Int): () -> PrepareStatus {
    val task = MediaImportTask(owner, request, kind)
    return { task.invoke() as PrepareStatus }
}

/** A clip lookup's result: the found value, and the error when there is none. */
internal val TextStateHolder.first: Any? get() = value
internal val TextStateHolder.second: Any? get() = state

/** The bytes of one range read: [length] bytes from [offset]. */
class ReadRange(val offset: Long, val length: Int)

/** A preview that could not start, with the error sent for it. */
class PreviewFailed(val reason: String)

/** A started preview: the clip's duration and frame size, sent in the start reply. */
class PreviewStarted(val durationMs: Long, val width: Int, val height: Int)

/** The one preview controller allowed to play at a time; it takes [owner] with a CAS and gives it back on release. */
object PreviewLock {
    val owner = AtomicReference<PlaybackController2?>(null)

    fun release(controller: PlaybackController2) {
        owner.compareAndSet(controller, null)
    }
}

/** The recorder gate (OwnerGate) under the names the preview start reads: its lock, the preview hook slot, the export job slot and the owner tag. */
internal val OwnerGate.lock: Any get() = this
internal var OwnerGate.previewHook: Any?
    get() = pendingAction
    set(value) {
        pendingAction = value
    }
internal val OwnerGate.exportJob: Function0<*>? get() = pendingCallback
internal val OwnerGate.activeTag: String? get() = currentOwner

/** The preview controller's parts under the names the preview start uses (its constructor's arguments). */
internal val PlaybackController2.playerFactory: PeerCleanup get() = peer
internal val PlaybackController2.recorderGate: ClipTransferProvider get() = cleanup
internal val PlaybackController2.fileForClip: BitrateMeter get() = queue
internal val PlaybackController2.openSource: BadgeKind get() = sink
internal val PlaybackController2.clock: ThumbnailProcessor get() = executor
internal val PlaybackController2.startThread: Function2<Any?, Any?, Any?> get() = scheduler as Function2<Any?, Any?, Any?>
internal fun PlaybackController2.control(command: String, position: Long?): String? = handleCommand(command, position)

/** Why a preview may not start now ("sicak", "mesgul"), or null: the gate provider's state-0 key. */
internal fun ClipTransferProvider.busyReason(): String? = key

/** Drops the preview's stop hook from the gate if it is still the registered one. */
internal fun ClipTransferProvider.releaseHook(hook: PendingTask) = clearCallback(hook)

/** [releaseHook] under the name the preview worker uses when its run ends. */
internal fun ClipTransferProvider.unregister(hook: PendingTask) = clearCallback(hook)

/** The preview owner lock, under the name the preview worker releases it by when its run ends. */
typealias CloseEntryContinuation = PreviewLock

/** A preview state event (stage, reason, position in seconds, duration in ms), as the preview worker reports an error. */
internal fun PreviewState(stage: String, reason: String?, positionSec: Long, durationMs: Long): OnizlemeDurumu =
    OnizlemeDurumu(stage, reason, positionSec * 1000L, durationMs)

/** The permission check of the phone control (PreferenceReader kind 0): null, or why control is refused. */
internal val AppContext.permissionProblem: () -> String? get() = { settings.invoke() as String? }

/** The wall clock the transfer budget counts in. */
internal fun AppContext.simdi(): Long = System.currentTimeMillis()

/** The compatible-copy exporter (clipLookup) and the labelled-copy exporter (fallbackLookup). */
internal val ClipRepository.compatQueue: MediaExporter? get() = clipLookup
internal val ClipRepository.labelQueue: MediaExporter? get() = fallbackLookup

/** A session's open clip handles, under CommandDispatcher's name. */
typealias HandleTable = TimedLruCache

// The preview's parts, under the names the preview start uses; PlaybackController2's constructor
// arguments and PreviewEncodeTask's parameters show which class stands for which.

/** The preview track a clip is played into (PeerCleanup's default kind hands the session's VideoHandle). */
typealias PreviewPlayer = Handle
typealias DefaultPreviewPlayer = VideoHandle

/** Sets the preview track's size, rate and bit rate for the priority it plays at. */
internal fun VideoHandle.configure(priority: PreviewProfile) = applyQuality(priority)

/** The opened clip decoder (BadgeKind kind 0 builds a VideoFrameDecoder): released when the run ends. */
typealias PreviewSource = TaskHandle
typealias VideoSource = VideoFrameDecoder

/** The preview quality: EXCLUSIVE (the recorder is idle) or SHARED (the recorder runs too). */
typealias PreviewPriority = PreviewProfile

/** A preview state event sent to the phone. */
typealias PreviewEvent = OnizlemeDurumu

/** The hook the recorder gate runs to take the camera back from a preview (PendingTask kind 1). */
typealias StopHook = PendingTask

/** One preview run and the worker that plays it. */
typealias PreviewSession = PlaybackState2
typealias PreviewWorker = PreviewEncodeTask

/**
 * Makes the next clip listing read the stored metas again (the keep flags may change in between);
 * the other per-code caches are pruned to the metas on that listing.
 */
internal fun ClipRepository.refresh() {
    synchronized(this) {
        metaCache.clear()
    }
}

/** The clip store, under the name the keep request uses. */
internal val ClipRepository.store: app.recording.ClipStore get() = storage
internal fun app.recording.ClipStore.setKept(code: String, keep: Boolean): Boolean = setRetained(code, keep)

/** The per-code caches dropped with a deleted clip, besides the covers: its meta, its moov stamp and its missing-cover mark. */
internal val ClipRepository.infoCache: HashMap<String, org.json.JSONObject> get() = metaCache
internal val ClipRepository.hashCache: HashMap<String, MoovStamp> get() = moovCache
internal val ClipRepository.proofCache: HashSet<String> get() = coverMissing

/** The block digest cache (UsageLog kind 0: the last 8 digests by clip, variant, sha256 and size). */
typealias BlockDigestCache = UsageLog

/** A cached block digest's block hashes. */
internal val CacheEntry.hashes: java.util.ArrayList<*> get() = items

/** What every session shares for block digests: the digest cache and the low-priority hashing thread ("aktarim-ozet"). */
object DigestDefaults {
    val cache: BlockDigestCache = UsageLog(0)
    val executor: java.util.concurrent.Executor = java.util.concurrent.Executors.newSingleThreadExecutor(NamedThreadFactory(2))
}

/** The proof jobs' thread ("aktarim-kanit"): one job at a time, a second is rejected (UploadExecutor). */
object ProofPool {
    val executor: java.util.concurrent.Executor = UploadExecutor.uploadExecutor
}

/** The session's control channel outbox: queues one text message, false when it was not queued. */
interface MultiCallback {
    fun trySend(text: String): Boolean
}

/** The media status and transport command of the media bridge, under the names the media requests use. */
internal fun app.enginesound.MediaBridge.describe(state: app.enginesound.PlaybackState2, nowMs: Long): org.json.JSONObject = toJson(state, nowMs)
internal fun app.enginesound.MediaBridge.control(command: String, value: Long): Boolean = handleCommand(value, command)

// VideoCatalog's names for the clip file classes ClipRepository uses too.

/** An opened clip file and the channel it is read through. */
typealias ClipStream = DownloadTask
typealias ClipChannel = FileReader2

/** Closes the channel (the sidecar streams' close). */
internal fun FileReader2.kapat() = close()

/** A device file's moov position (offset, size, whether it precedes mdat), as getMetadata caches it. */
typealias DatasetLoader = TimeRange

/** Reads a device video's moov position (Mp4Faststart.readMoovInfo); null when the file is not a readable MP4. */
object DashboardLayout {
    fun loadStats(file: java.io.File): DatasetLoader? = Mp4Faststart.readMoovInfo(file)
}

/** The catalog's key map of recorded parts, built from one listParts() list. */
class ProfilerState(val entries: Map<String, app.recording.RecordedPart>)

/** The catalog key of a recorded part: the first 16 bytes of SHA-256("torvetro-arsiv/1\n" + name) as hex (as LambdaAdapter kind 2). */
object ConflictAction {
    fun uret(name: String): String {
        val hash = java.security.MessageDigest.getInstance("SHA-256").digest("torvetro-arsiv/1\n$name".toByteArray(Charsets.UTF_8))
        return hash.take(16).joinToString("") { "%02x".format(it) }
    }
}

/** The record index a record delete works on: the catalog (its parts by code, open parts, store and caches). */
internal val ClipRepository.records: VideoCatalog get() = catalog

/** Deletes part [name] from every store listing it; true when it was found and every delete succeeded. */
internal fun app.recording.ItemStore.delete(name: String): Boolean = allProtected(name)

/** The listed parts of all stores (the catalog's source list). */
internal fun app.recording.ItemStore.listParts(): List<app.recording.RecordedPart> = allFiles()

/** A cover send's completion (SwitchLambda kind 3: the cover id is freed), and the cover request it gets. */
typealias CompletionTask = SwitchLambda
typealias ResetLambda = TextResult

internal val TextResult.id: Int get() = code

/**
 * The close of a stream the catalog served: the channel, then kind 0 the recorded part's open count
 * (tryAcquire), kind 1 the device file's hold.
 */
class RequestState(
    private val channel: FileReader2,
    private val catalog: VideoCatalog,
    private val target: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        channel.close()
        when (kind) {
            0 -> catalog.release((target as app.recording.RecordedPart).name)
            else -> catalog.releaseHolder(target as java.io.File)
        }
    }
}

// LambdaDispatcher kind 0 is the preview's bytes-sent observer: it records the bytes (the
// preview's DataUsageRecorder, kind 1, answers whether the budget still allows them) and ends the
// run with "butce" through the preview controller when it does not.
typealias FrameSink = DataUsageRecorder
typealias AppUtils = PlaybackController2
typealias GaugeStyle = PlaybackState2

/** Ends [session] with [error] (PlaybackController2.finish), callable on a controller in scope. */
internal fun PlaybackController2.finish(session: PlaybackState2, error: String?) = PlaybackController2.finish(session, error)

/** The session's "veri" data channel the bulk sender writes to. */
typealias DataChannel = livekit.org.webrtc.DataChannel

/** The camera position label of an "avm:N" channel (1 arka, 2 sol, 3 sag, 4 on), as the catalog's describeCode names it. */
internal fun app.recording.DirectionDetector.adjustAngle(segment: Int): String? = positionLabel(segment)

/** The keep-alive request ("ping"): it does not count as session activity (LambdaAdapter kind 6, CommandDispatcher.startedAt). */
typealias SessionInfo = TimedValue

/** The preview's playback loop, under the name the preview start builds it by. */
typealias PreviewPipeline = PlaybackController

/** Whether the dashcam is set to record (its mode is not "kapali"); the preview then shares the camera. */
internal fun kotlinx.coroutines.flow.StateFlow<app.recording.RecordingSettings>.isActive(): Boolean = value.mode != "kapali"

/** The phone-input mode a screen capture reports ("kontrol"): the app's control setting as text, null when unset. */
internal fun app.logging.DashboardUtils.controlMode(setting: Any?): String? = setting?.toString()

/** A cover's version ("surum"): the first 16 bytes of its SHA-256 as hex, so a changed cover gets a new version. */
internal fun app.logging.DashboardUtils.versionTag(cover: ByteArray): String =
    java.security.MessageDigest.getInstance("SHA-256").digest(cover).take(16).joinToString("") { "%02x".format(it) }

/** Joins bytes with an ActionHandler byte formatter (kinds 1, 9-12, 14, 16, 17: two hex digits), as the catalog builds its keys. */
internal fun ByteArray.joinToString(separator: CharSequence, transform: app.actions.ActionHandler): String =
    joinToString(separator) { transform.invoke(it) as CharSequence }

internal fun Iterable<Byte>.joinToString(separator: CharSequence, transform: app.actions.ActionHandler): String =
    joinToString(separator) { transform.invoke(it) as CharSequence }
