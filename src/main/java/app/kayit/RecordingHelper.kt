/*
 * RecordingHelper is a general holder whose integer type, fixed at construction, decides what
 * object value holds: a counter, a scope map, a status reference, a wake or Wi-Fi lock, a byte
 * source, preferences or a content resolver. Each method casts value to the kind it expects, so
 * calling a method on a helper of another type fails with a cast error. The class also limits a
 * WebRTC encoder factory to H264 and acts as a Compose mutation policy for vehicle snapshots. The
 * companion runs one recording session. runRecording reads format and sample messages from a
 * channel, and checkPreroll decides per sample whether it is held in a preroll buffer or written.
 * routeSample moves samples between that buffer and the segment writer, and onKeyframe keeps
 * keyframe counters and hourly gap statistics.
 */
package app.kayit

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaCodec
import android.media.MediaMuxer
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.util.SparseArray
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import app.buffers.BytePool
import app.cache.SizedCache
import app.compare.SnapshotCompare
import app.events.EventLog
import app.metrics.FlushReporter
import app.recording.BufferSettings
import app.recording.BufferSizing
import app.recording.DurationMath
import app.recording.EncoderProfile
import app.recording.FormatChanged
import app.recording.H264EncoderSource
import app.recording.HourBucket
import app.recording.ItemStore
import app.recording.VideoChunk as Ornek
import app.recording.PrerollBuffer
import app.recording.RecorderEvents
import app.recording.RecorderListener
import app.recording.RecorderMessage
import app.recording.RecorderStats
import app.recording.RecordingConfig
import app.recording.RecordingPlan
import app.recording.RecordingPolicy
import app.recording.RecordingSession
import app.recording.SampleReady
import app.recording.SampleRecycler
import app.recording.SegmentSettings
import app.recording.SegmentWriterFactory
import app.recording.StorageRegistry
import app.recording.StorageTarget
import app.recording.VideoQuality
import app.sync.BufferPipeline
import app.telemetry.ChangeGate
import app.telemetry.RecognitionUploader
import app.transfer.SampleBufferProvider
import app.transfer.TransferSlots
import app.transfer.WorkerThreadFactory
import app.trip.VehicleSnapshot
import app.torvetro.arac.gosterge.DashboardState
import app.torvetro.ui.VolatileKeys
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReadWriteLock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import livekit.org.webrtc.VideoCodecInfo
import livekit.org.webrtc.VideoEncoder
import livekit.org.webrtc.VideoEncoderFactory

/**
 * All state lives in value, and type only picks the branch in the methods that switch on it
 * (acquire, release, readBytes) and in the constructors.
 */
class RecordingHelper : VideoEncoderFactory, SnapshotMutationPolicy<Any?> {

    /**
     * Chosen at construction and never changed: 18 means value is a wake lock, 26 a
     * RandomAccessFile, 16 a ContentResolver and 5 a SizedCache; most other values pick an entry
     * in the Byte-marker constructor.
     */
    val type: Int

    /**
     * The object every method casts to; the (type, Char) constructor leaves it null.
     */
    @JvmField
    var value: Any? = null

    /** The held wake lock under the name ParkWakeController reads it by: the [value] given at construction. */
    @JvmField
    var target: Any? = null

    /**
     * Records only the type; value and target stay null, and marker is not stored.
     */
    constructor(type: Int, marker: Char) {
        this.type = type
    }

    /**
     * Wraps a caller-made object such as a lock, a registry or a key set, and exposes the same
     * object as target.
     */
    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
        this.target = value
    }

    /**
     * Uses the application context, so the helper keeps no reference to a shorter-lived context;
     * type 16 yields the resolver that bootCount reads, and any other type yields the private
     * preferences that putEntry writes.
     */
    constructor(context: Context, type: Int) {
        this.type = type
        value = when (type) {
            16 -> context.applicationContext.contentResolver
            else -> context.applicationContext.getSharedPreferences("aktarim_butce", Context.MODE_PRIVATE)
        }
    }

    /** The (type, marker) form under an Int marker, as `RecordingHelper(6, 0)` reads (a type-6 counter). */
    constructor(type: Int, marker: Int) : this(type, marker.toByte())

    /**
     * Each listed type gets a fresh object; any type not listed, including 6, gets an AtomicLong
     * at 0 that focusBottomLeft advances. Type 29 keeps only the CopyOnWriteArrayList.
     */
    constructor(type: Int, marker: Byte) {
        this.type = type
        value = when (type) {
            10 -> TransferSlots(2)
            13 -> ChangeGate()
            14 -> SparseArray<Any>(10)
            15 -> MutableScatterMap<Any, Any>()
            25 -> AtomicReference("durum")
            28 -> EventLog()
            29 -> {
                val list = CopyOnWriteArrayList<Any>()
                HashMap<Any, Any>()
                list
            }

            else -> AtomicLong(0L)
        }
    }

    /**
     * Always type 5, holding a SizedCache of the given capacity.
     */
    constructor(capacity: Int) {
        type = 5
        value = SizedCache(capacity)
    }

    /**
     * For type 18 the wake lock is taken with a 30,000 ms timeout, so it lapses even if release
     * never runs; every other type treats value as a Wi-Fi lock and throws IllegalStateException
     * when there is none.
     */
    fun acquire() {
        when (type) {
            18 -> (value as PowerManager.WakeLock).acquire(30000L)
            else -> {
                val lock = value as WifiManager.WifiLock? ?: throw IllegalStateException("Wi-Fi servisi yok")
                lock.acquire()
            }
        }
    }

    /**
     * A missing Wi-Fi lock is skipped silently here, unlike in acquire.
     */
    fun release() {
        when (type) {
            18 -> (value as PowerManager.WakeLock).release()
            else -> (value as WifiManager.WifiLock?)?.release()
        }
    }

    /** WakeLockController's names for the lock calls: [acquire], [release] and [isHeld] (the Wi-Fi lock). */
    fun acquireLock() = acquire()

    fun releaseLock() = release()

    fun isWifiLockHeld(): Boolean = isHeld()

    /**
     * Each key maps to one scope stored directly, or to a MutableScatterSet once a second distinct
     * scope arrives. For example, add(k, a) stores a, add(k, b) replaces it with {a, b}, and
     * adding a again to a single a leaves it unchanged.
     */
    fun add(key: Any, scope: Any) {
        val map = value as MutableScatterMap<Any, Any>
        map.compute(key) { _, found ->
            if (found == null) {
                scope
            } else if (found is MutableScatterSet<*>) {
                (found as MutableScatterSet<Any>).add(scope)
                found
            } else if (found !== scope) {
                val multiSet = MutableScatterSet<Any>()
                multiSet.add(found)
                multiSet.add(scope)
                multiSet
            } else {
                found
            }
        }
    }

    /**
     * Returns whether scope was found and removed. A key is dropped once its set empties or its
     * single scope matches by equality, so this path never leaves an empty set in the map.
     */
    fun remove(key: Any, scope: Any): Boolean {
        val map = value as MutableScatterMap<Any, Any>
        val found = map[key] ?: return false
        if (found is MutableScatterSet<*>) {
            val set = found as MutableScatterSet<Any>
            val removed = set.remove(scope)
            if (removed && set.isEmpty()) {
                map.remove(key)
            }
            return removed
        }
        if (found == scope) {
            map.remove(key)
            return true
        }
        return false
    }

    /**
     * Strips scope from every key in one pass; an entry goes when its set becomes empty or when
     * its single value is that exact instance.
     */
    fun removeScope(scope: Any) {
        val map = value as MutableScatterMap<Any, Any>
        map.removeIf { _, found ->
            if (found is MutableScatterSet<*>) {
                val set = found as MutableScatterSet<Any>
                set.remove(scope)
                set.isEmpty()
            } else {
                found === scope
            }
        }
    }

    /**
     * False both when the lock is not held and when there is no Wi-Fi lock at all.
     */
    fun isHeld(): Boolean {
        val lock = value as WifiManager.WifiLock?
        return lock != null && lock.isHeld
    }

    /**
     * The dashboard refreshes only when the swap succeeds and the new value differs from the
     * initial "durum"; a failed swap changes nothing.
     */
    fun compareAndSetStatus(beklenen: String, v: String): Boolean {
        val ref = value as AtomicReference<String>
        val changed = ref.compareAndSet(beklenen, v)
        if (changed && v != "durum") {
            DashboardState.refresh()
        }
        return changed
    }

    /**
     * Returns the current status and puts back "durum" without a dashboard refresh.
     */
    fun takeStatus(): String {
        return (value as AtomicReference<String>).getAndSet("durum")
    }

    /**
     * Sets unconditionally; the refresh rule matches compareAndSetStatus.
     */
    fun setStatus(v: String) {
        (value as AtomicReference<String>).set(v)
        if (v != "durum") {
            DashboardState.refresh()
        }
    }

    /**
     * Presizes the list when the targets form a Collection, and otherwise starts at 10; the order
     * follows the registry's iteration.
     */
    fun storageRoots(): ArrayList<Any?> {
        val targets: Iterable<StorageTarget> = (value as StorageRegistry).targets()
        val list = ArrayList<Any?>(if (targets is Collection<*>) targets.size else 10)
        for (target in targets) {
            list.add(target.root)
        }
        return list
    }

    /**
     * Builds a one-line log of turn-signal readings. It returns null when there is no snapshot,
     * when neither body measurement is numeric, or when the ChangeGate in value does not accept
     * the flash/turn pair for this time with a 900,000 ms argument.
     */
    fun describeTurnSignal(yon: Int, nowMs: Long, snapshot: VehicleSnapshot?): String? {
        if (snapshot == null) return null
        val flash = (snapshot.measurement("dl5.body.getTurnLightFlashState")?.ham as? Number)?.toInt()
        val turn = (snapshot.measurement("dl5.body.getTurnLightState")?.ham as? Number)?.toInt()
        if (flash == null && turn == null) return null

        // The gate key uses Kotlin templates, so a missing reading appears as "null": flash 1 and
        // no turn reading gives "1/null".
        val state = "$flash/$turn"
        if (!(value as ChangeGate).accept(state, "", nowMs, 900_000L)) return null

        val turnLight = snapshot.number("light.getTurnLightState")?.toInt()
        val hazardLight = snapshot.number("light.getDoubleFlashLightState")?.toInt()
        val velocity: Any = snapshot.velocity()?.value ?: "-"
        // Missing values print as "-", for example "f=1 s=- d3=- dt=- v=- yon=2".
        return "f=${flash ?: "-"} s=${turn ?: "-"} d3=${turnLight ?: "-"} dt=${hazardLight ?: "-"} v=" + velocity + " yon=" + yon
    }

    fun isAudioInSync(
        audioStartNs: Long,
        audioFrames: Long,
        presentationNs: Long
    ): Boolean {
        // Converts audio frames to nanoseconds at 44,100 Hz and offsets them by the audio start:
        // 44,100 frames means 1 s after audioStartNs. A presentation time up to 100 ms early or up
        // to exactly 1 s late counts as in sync.
        val diffNs = presentationNs - (audioFrames * 1_000_000_000L / 44_100 + audioStartNs)
        return -100_000_000L <= diffNs && diffNs < 1_000_000_001L
    }

    /**
     * Type 26 reads from a RandomAccessFile and any other type copies from a ByteArray. A negative
     * offset or length, or a range past the end, throws IOException: length 4 at offset 8 on 10
     * bytes needs 12 and fails.
     */
    @Throws(IOException::class)
    fun readBytes(length: Int, offset: Long): ByteArray {
        when (type) {
            26 -> {
                if (offset >= 0L && length >= 0) {
                    val file = value as RandomAccessFile
                    if (length + offset <= file.length()) {
                        val array = ByteArray(length)
                        file.seek(offset)
                        file.readFully(array)
                        return array
                    }
                }
                throw IOException("RCC sınır dışı")
            }

            else -> {
                if (offset >= 0L && length >= 0) {
                    val bytes = value as ByteArray
                    if (length + offset <= bytes.size) {
                        val array = ByteArray(length)
                        // The bounds check above keeps offset within the array size, so toInt
                        // cannot truncate here.
                        System.arraycopy(bytes, offset.toInt(), array, 0, length)
                        return array
                    }
                }
                throw IOException("RCC sınır dışı")
            }
        }
    }

    /**
     * A missing setting or a failed read gives -1 and falls through to the fallback, so any
     * negative result marks a derived value rather than a real count.
     */
    fun bootCount(): Long {
        val count = runCatching {
            Settings.Global.getInt(value as ContentResolver, "boot_count", -1)
        }.getOrDefault(-1)
        // Sayaç okunamazsa açılış zamanından türetilen negatif bir değer döner
        return if (count >= 0) count.toLong() else -((System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 60000)
    }

    /**
     * Two nulls or the same instance are equivalent, and one null alone is not. Two snapshots
     * otherwise match only with the same sourceId and equal contents after ignoring
     * VolatileKeys.keys plus the extra key set held in value.
     */
    override fun equivalent(previous: Any?, current: Any?): Boolean {
        val first = previous as VehicleSnapshot?
        val second = current as VehicleSnapshot?
        val extraKeys = value as Set<String>
        return first === second ||
            first != null && second != null && first.sourceId() == second.sourceId() &&
            SnapshotCompare.equalIgnoring(first, second, VolatileKeys.keys + extraKeys)
    }

    /**
     * Only codecs named H264, in any letter case, are passed to the wrapped factory; any other
     * name yields null, so no encoder is made for it.
     */
    override fun createEncoder(info: VideoCodecInfo): VideoEncoder? {
        val factory = (value as H264EncoderSource).delegate
        if (info.name.equals("H264", ignoreCase = true)) {
            return factory.createEncoder(info)
        } else {
            return null
        }
    }

    /**
     * Keeps the delegate's H264 entries in their original order; the result is empty if the
     * delegate offers none.
     */
    override fun getSupportedCodecs(): Array<VideoCodecInfo> {
        val factory = (value as H264EncoderSource).delegate
        val codecs = factory.supportedCodecs
        val filtered = ArrayList<VideoCodecInfo>()
        for (codec in codecs) {
            if (codec.name.equals("H264", ignoreCase = true)) {
                filtered.add(codec)
            }
        }
        return filtered.toTypedArray()
    }

    /** The root folders of the stores this helper's ItemStore lists: a catalogued clip must lie inside one. */
    fun getItemList(): List<File> = (value as ItemStore).getStores().map { it.rootDir }

    /** [getItemList], under the name the clip lookup uses. */
    fun listSourceFiles(): List<File> = getItemList()

    /**
     * apply writes in the background, so a read straight after may still see the old value in
     * storage, though the preferences object shows it at once.
     */
    fun putEntry(amount: Long, key: String) {
        (value as SharedPreferences).edit().putLong(key, amount).apply()
    }

    /** The shared sample pool the encoder copies its video samples into ([BytePool]). */
    val bytePool: Any get() = BytePool

    /**
     * Returns the incremented value, so the first call on a fresh counter gives 1.
     */
    fun focusBottomLeft(): Long {
        return (value as AtomicLong).incrementAndGet()
    }

    companion object {

        /**
         * Picks plan.drivingBufferSeconds in mode "surus" and the default seconds otherwise,
         * raises that to at least 15 s, bounds it, adds 3 s and converts milliseconds to
         * microseconds. With 20 default seconds and a bound that leaves 20,000 ms unchanged, the
         * result is 23,000,000 µs.
         */
        private fun targetBufferUs(mode: String?, plan: RecordingPlan, defaultSeconds: Int): Long {
            return (DurationMath.bound(
                Math.max((if (mode == "surus") plan.drivingBufferSeconds else defaultSeconds) * 1000L, 15000L),
                0L
            ) + 3000L) * 1000
        }

        /**
         * The Ref holders are shared with SegmentWriterFactory, so the writer and this loop see
         * the same muxer, tracks, file and timing. The loop ends when the channel closes; cleanup
         * then always runs, and afterwards any failure the writer's tasks recorded is rethrown.
         */
        @JvmStatic
        suspend fun runRecording(
            helper: RecordingHelper,
            messages: Channel<RecorderMessage>,
            queuedBytes: AtomicInteger,
            progress: AtomicLong,
            keyframeCount: AtomicLong,
            lastKeyframeAt: AtomicLong,
            config: RecordingConfig,
            listener: RecorderListener,
            profile: EncoderProfile,
            name: String,
            tag: String,
            index: Int,
            startMs: Long,
            limitMs: Long,
            quality: VideoQuality,
            segmentSettings: SegmentSettings,
            session: RecordingSession
        ) {
            // Each format starts null and may be set only once; a second one aborts the session.
            val videoFormat = Ref.ObjectRef<Any?>()
            val audioFormat = Ref.ObjectRef<Any?>()
            val muxer = Ref.ObjectRef<MediaMuxer?>()
            val outputFile = Ref.ObjectRef<File?>()
            val storage = Ref.ObjectRef<StorageTarget>()
            // The storage target is chosen once per session by the configured factory.
            storage.element = config.storageFactory.invoke()
            val videoTrack = Ref.IntRef()
            // -1 marks a track not yet added to the muxer.
            videoTrack.element = -1
            val audioTrack = Ref.IntRef()
            audioTrack.element = -1
            val lastWriteAt = Ref.LongRef()
            val pendingWriter = Ref.ObjectRef<Any?>()
            val started = Ref.BooleanRef()
            val segmentStartUs = Ref.LongRef()
            val firstSampleAt = Ref.ObjectRef<Long?>()
            val videoPtsUs = Ref.LongRef()
            val audioPtsUs = Ref.LongRef()
            val segmentCount = Ref.IntRef()
            // Holds samples that arrive before the needed formats are known.
            val backlog = ArrayDeque<Ornek>()
            val lastKeyTimeUs = Ref.LongRef()
            // Starts at -1 so a first keyframe at time 0 still passes onKeyframe's
            // strictly-increasing test.
            lastKeyTimeUs.element = -1L
            val info = MediaCodec.BufferInfo()
            // A single worker thread serializes the writer's background tasks; it is shut down in
            // the finally block.
            val executor = Executors.newSingleThreadExecutor(WorkerThreadFactory(6))
            val failure = AtomicReference<Throwable?>(null)
            val pendingTasks = AtomicInteger()
            val videoBitrate = profile.videoBitrate(quality)
            // Audio adds 96,000 bit/s: a 4,000,000 video bitrate with audio sizes the buffer for
            // 4,096,000.
            val bitrate = (if (profile.withAudio) 96000 else 0) + videoBitrate
            val plan = RecordingPolicy.plan.value
            val defaultSeconds = BufferSettings.setting.value.seconds
            // The initial target uses mode "park", which is not "surus", so the default seconds
            // apply until checkPreroll rereads the mode.
            val targetUs = targetBufferUs("park", plan, defaultSeconds)
            val buffer = PrerollBuffer(BufferSizing.capacityFor(bitrate, targetUs), targetUs)
            // Ties the preroll buffer to a lazily created writer, a provider of copy buffers, a
            // recycler for buffered samples and a reporter for flushes.
            val pipeline = BufferPipeline(
                buffer,
                SegmentWriterFactory(
                    profile, pendingWriter, failure, listener, started, config, muxer, videoTrack, audioTrack,
                    outputFile, storage, progress, lastWriteAt, videoPtsUs, audioPtsUs, segmentStartUs, index,
                    videoFormat, audioFormat, helper, info, lastKeyframeAt, lastKeyTimeUs, keyframeCount, session,
                    segmentCount, segmentSettings, executor, quality, tag, startMs, limitMs, pendingTasks, name
                ),
                SampleBufferProvider(helper, 3),
                SampleRecycler(helper, 0),
                FlushReporter(helper, buffer)
            )
            val bufferingEnabled = Ref.BooleanRef()
            val lastCheck = Ref.LongRef()
            // A far-negative start makes the first checkPreroll call pass the 500 ms test at once
            // without overflow.
            lastCheck.element = -4611686018427387904L
            val bufferingActive = Ref.BooleanRef()
            // Totals the bytes of every sample put into the backlog, for the 16 MiB limit.
            var heldBytes = 0
            try {
                // Suspends between messages and finishes only when the channel is closed or an
                // exception is thrown.
                for (message in messages) {
                    when (message) {
                        is FormatChanged -> {
                            // A repeated format for the same track throws "bicimDegisti", which
                            // ends the session through the finally block.
                            if (if (message.isVideo) videoFormat.element != null else audioFormat.element != null) {
                                throw IllegalStateException("bicimDegisti")
                            }
                            if (message.isVideo) {
                                videoFormat.element = message.format
                            } else {
                                audioFormat.element = message.format
                            }
                        }

                        is SampleReady -> {
                            // The producer's queued-bytes count drops as soon as a sample leaves
                            // the channel, whether it is later buffered, held or written.
                            queuedBytes.addAndGet(-message.sample.size)
                            // Set once, this marks the start of the audio format wait.
                            if (firstSampleAt.element == null) {
                                firstSampleAt.element = SystemClock.elapsedRealtime()
                            }
                            // While buffering, samples go to the preroll buffer even if no format
                            // is known yet.
                            val buffering = checkPreroll(lastCheck, bufferingEnabled, buffer, bitrate, bufferingActive)
                            if (!buffering) {
                                // Biçimler hazır olana kadar örnekler bekletilir; ses biçimi için en çok 2 sn beklenir
                                val firstAt = firstSampleAt.element
                                // For example, with audio enabled and no audio format 2,500 ms
                                // after the first sample, ready is true and writing starts with
                                // only the video format.
                                val ready = videoFormat.element != null &&
                                    (!profile.withAudio || audioFormat.element != null ||
                                        (firstAt != null && SystemClock.elapsedRealtime() - firstAt >= 2000L))
                                if (!ready) {
                                    heldBytes += message.sample.size
                                    // Either limit, 768 samples or 16,777,216 bytes, aborts with
                                    // "bicimBekleme"; the count is checked before the current
                                    // sample is added.
                                    if (backlog.size >= 768 || heldBytes > 16777216) {
                                        throw IllegalStateException("bicimBekleme")
                                    }
                                    backlog.addLast(message.sample)
                                    continue
                                }
                            }
                            // The backlog drains in arrival order ahead of the current sample, so
                            // timestamps stay ordered for the buffer or the writer.
                            while (!backlog.isEmpty()) {
                                routeSample(pipeline, lastKeyframeAt, lastKeyTimeUs, keyframeCount, backlog.removeFirst(), buffering)
                            }
                            routeSample(pipeline, lastKeyframeAt, lastKeyTimeUs, keyframeCount, message.sample, buffering)
                        }
                    }
                }
            } finally {
                // The writer is detached before closing, so the pipeline never refers to a closed
                // writer.
                val writer = pipeline.writer
                pipeline.writer = null
                val pipelineBuffer = pipeline.buffer
                try {
                    try {
                        writer?.close()
                    } finally {
                        // The buffer and its memory are released even when closing the writer
                        // throws.
                        pipelineBuffer.clear()
                        pipelineBuffer.data = null
                    }
                } finally {
                    // Each teardown step is wrapped on its own, so one failure does not skip the
                    // later steps.
                    runCatching { muxer.element?.stop() }
                    runCatching { muxer.element?.release() }
                    val file = outputFile.element
                    if (file != null) {
                        runCatching { storage.element.finishFile(file) }
                    }
                    executor.shutdown()
                    // Gives queued write tasks up to 90 s to finish, then interrupts whatever is
                    // still running.
                    runCatching { executor.awaitTermination(90L, TimeUnit.SECONDS) }
                    if (!executor.isTerminated) {
                        executor.shutdownNow()
                    }
                }
            }
            // Reached only when the loop and cleanup did not throw; a loop exception takes
            // precedence over a recorded failure.
            val error = failure.get()
            if (error != null) {
                throw error
            }
        }

        /**
         * Returns true when the current sample belongs in the preroll buffer. Buffering is on only
         * in mode "park" with plan.parkMode "nobet", and a null mode keeps the previous decision.
         * The result also needs a successful allocation and more than 3 s since the last recorder
         * stop.
         */
        @JvmStatic
        fun checkPreroll(
            lastCheck: Ref.LongRef,
            enabled: Ref.BooleanRef,
            buffer: PrerollBuffer,
            bitrate: Long,
            active: Ref.BooleanRef
        ): Boolean {
            val now = SystemClock.elapsedRealtime()
            // Ayarlar en çok 500 ms'de bir yeniden okunur
            if (now - lastCheck.element >= 500L) {
                lastCheck.element = now
                val plan = RecordingPolicy.plan.value
                val mode = RecordingPolicy.currentMode()
                var on = enabled.element
                // A null mode leaves the earlier on or off choice unchanged.
                if (mode != null) {
                    on = mode == "park" && plan.parkMode == "nobet"
                }
                enabled.element = on
                if (on) {
                    val defaultSeconds = BufferSettings.setting.value.seconds
                    val targetUs = targetBufferUs(mode, plan, defaultSeconds)
                    if (targetUs != buffer.targetUs) {
                        val capacity = BufferSizing.capacityFor(bitrate, targetUs)
                        // The buffer is only rebuilt to grow; a smaller new target keeps the
                        // larger capacity and just updates targetUs before allocate.
                        if (capacity > buffer.capacity) {
                            buffer.clear()
                            buffer.data = null
                            buffer.capacity = capacity
                            buffer.allocationFailed = false
                        }
                        buffer.targetUs = targetUs
                        buffer.allocate()
                    }
                } else if (buffer.entries.isEmpty() && buffer.data != null) {
                    buffer.clear()
                    buffer.data = null
                }
                // The warning is posted on every policy check while allocation keeps failing.
                if (enabled.element && buffer.allocationFailed) {
                    runCatching {
                        RecognitionUploader.postEvent("kayit.onTampon", "kayit", "uyari", hash = "bellekYok", zarfMesaj = "kapasiteMb=" + buffer.capacity / 1048576, pin = 3600000L)
                    }
                }
            }
            val on = enabled.element
            val failed = buffer.allocationFailed
            val nowMs = System.currentTimeMillis()
            val stoppedAt = RecorderEvents.lastStopMs.get()
            // With a stop at 10,000 ms, the result is false at 12,000 ms and true at 13,001 ms; a
            // stop time of 0 or less never blocks.
            val result = on && !failed && (stoppedAt <= 0L || nowMs > stoppedAt + 3000L)
            // Only a switch to active posts the info event; a switch back just updates the state.
            if (result != active.element) {
                active.element = result
                if (result) {
                    runCatching {
                        RecognitionUploader.postEvent("kayit.onTampon", "kayit", "bilgi", hash = "bellek", zarfMesaj = "hedefSn=" + buffer.targetUs / 1000000 + " kapasiteMb=" + buffer.capacity / 1048576, pin = 60000L)
                    }
                }
            }
            return result
        }

        /**
         * When buffering with a writer still open, non-key and audio samples keep going to it, so
         * the segment ends at the next video keyframe. That keyframe closes the writer and starts
         * buffering. When not buffering, the first sample creates a writer and first flushes the
         * buffered entries into it.
         */
        @JvmStatic
        fun routeSample(
            pipeline: BufferPipeline,
            lastKeyframeAt: AtomicLong,
            lastKeyTimeUs: Ref.LongRef,
            keyframeCount: AtomicLong,
            sample: Ornek,
            buffering: Boolean
        ) {
            val recycler = pipeline.recycler
            var writer = pipeline.writer
            val buffer = pipeline.buffer
            if (buffering) {
                val isKey = sample.isKey
                if (writer != null) {
                    if (!isKey || !sample.isVideo) {
                        writer.ekle(sample)
                        return
                    }
                    pipeline.writer = null
                    writer.close()
                }
                try {
                    // The recycler gets the sample after the add attempt, whether the add
                    // succeeded or threw.
                    buffer.add(sample)
                } finally {
                    recycler.invoke(sample)
                }
                // Keyframe counters update here only for buffered video keyframes.
                if (isKey && sample.isVideo) {
                    onKeyframe(lastKeyframeAt, lastKeyTimeUs, keyframeCount, sample.timeUs)
                }
            } else {
                if (writer == null) {
                    writer = pipeline.writerFactory.invoke()
                    pipeline.writer = writer
                    val entries = buffer.entries
                    if (!entries.isEmpty()) {
                        // Tampondaki örnekler yeni yazıcıya aktarılır
                        val keyTimes = buffer.keyTimes
                        // The span runs from the first buffered keyframe to the last sample:
                        // keyframe at 1,000,000 and last at 6,500,000 gives 5,500,000 µs; with no
                        // keyframe it is 0.
                        val spanUs = if (keyTimes.isEmpty()) 0L else buffer.lastTimeUs - keyTimes.first()
                        // Totals are captured before clear resets them for the report.
                        val totalBytes = buffer.totalBytes
                        val count = entries.size
                        val sink = writer::ekle
                        val provider = pipeline.bufferProvider
                        val data = buffer.data
                        // With no buffer memory the entries are not copied, but they are still
                        // cleared and reported.
                        if (data != null) {
                            try {
                                for (entry in entries) {
                                    val copy = provider.invoke(entry.isKey, entry.size)
                                    System.arraycopy(data, entry.offset, copy, 0, entry.size)
                                    sink(Ornek(entry.isKey, entry.timeUs, entry.isVideo, copy, entry.size))
                                }
                            } catch (e: Throwable) {
                                // Clearing on failure keeps half-flushed entries from being
                                // flushed again to another writer.
                                buffer.clear()
                                throw e
                            }
                        }
                        buffer.clear()
                        pipeline.flushReporter.report(spanUs, totalBytes, count)
                    }
                }
                writer.ekle(sample)
            }
        }

        /** SampleWriter's name for [onKeyframe]: the same session counters, advanced for a key frame. */
        @JvmStatic
        fun recordWrittenBytes(lastKeyframeAt: AtomicLong, lastKeyTimeUs: Ref.LongRef, keyframeCount: AtomicLong, timeUs: Long) =
            onKeyframe(lastKeyframeAt, lastKeyTimeUs, keyframeCount, timeUs)

        /**
         * Always stamps the wall-clock keyframe time, but counts a keyframe only when its
         * timestamp is strictly later than the session's last one. The shared tracker is locked
         * because other sessions update the same gap statistics.
         */
        @JvmStatic
        fun onKeyframe(lastKeyframeAt: AtomicLong, lastKeyTimeUs: Ref.LongRef, keyframeCount: AtomicLong, timeUs: Long) {
            lastKeyframeAt.set(SystemClock.elapsedRealtime())
            if (timeUs <= lastKeyTimeUs.element) {
                return
            }
            lastKeyTimeUs.element = timeUs
            keyframeCount.incrementAndGet()
            val tracker = RecorderStats.keyframeGaps
            val nowMs = System.currentTimeMillis()
            synchronized(tracker) {
                val previous = tracker.lastTimeUs
                tracker.lastTimeUs = timeUs
                // A negative previous time means no earlier keyframe, and a non-increasing one
                // gives no gap: previous 2,000,000 and now 4,500,000 records a gap of 2,500 ms.
                if (previous >= 0L && timeUs > previous) {
                    val gapUs = timeUs - previous
                    val gapMs = gapUs / 1000
                    // Buckets are keyed by the wall-clock hour number, so a gap joins the bucket
                    // of the hour in which it is observed.
                    val hour = Math.floorDiv(nowMs, 3600000L)
                    var bucket = tracker.hours.lastOrNull()
                    // Pruning runs only when a new hour bucket is added; it drops buckets beyond
                    // 25 or those 24 or more hours older than the current one.
                    if (bucket == null || bucket.hour != hour) {
                        bucket = HourBucket(hour)
                        tracker.hours.addLast(bucket)
                        // En fazla 25 saatlik kova, son 24 saat tutulur
                        while (tracker.hours.size > 25 ||
                            (!tracker.hours.isEmpty() && tracker.hours.first().hour <= hour - 24)
                        ) {
                            tracker.hours.removeFirst()
                        }
                    }
                    bucket.count += 1L
                    bucket.totalUs += gapUs
                    if (gapMs > bucket.maxGapMs) {
                        bucket.maxGapMs = gapMs
                    }
                    // A gap counts as over the limit only when it is strictly longer than limitMs.
                    if (gapMs > tracker.limitMs) {
                        bucket.overLimit++
                    }
                }
            }
        }
    }
}
