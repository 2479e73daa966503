package app.recording

import android.content.Context
import android.media.MediaFormat
import android.media.MediaMuxer
import app.support.DiagnosticLog
import java.io.File
import kotlin.jvm.internal.Ref

/** FileWriteAction's name for [CardGuard]. */
typealias StoreFallbackLoader = CardGuard

/** Told when the muxer refuses a track's format (FileWriteAction hands it to [DecisionContext]). */
typealias EncoderRecorder = (Throwable) -> Unit

/** How much the store a recording writes to holds ([CardGuard.state]). */
data class CardState(val usedBytes: Long)

/**
 * Where a recording's parts go: the chosen store ([primarySource]: the card when "kart" is chosen and usable,
 * else the internal one, as StorageLocator resolves the choice) and the internal [fallbackStore]. With "card only"
 * there is no fallback: a part that cannot go to the card ends the run. Also the store the last part opened on.
 */
class CardGuard(private val context: Context, private val settings: RecordingSettings) {
    val fallbackStore: RecordingStore = DashcamManager.getDefaultStorage(context)

    @Volatile
    var activeStore: RecordingStore? = null

    /** The last part went to the fallback store although the chosen store was not to be used (FileWriteAction). */
    @Volatile
    var onFormatError = false

    /** The chosen store now; null when a card-only choice has no usable card. */
    fun primarySource(): RecordingStore? =
        StorageLocator.resolveStorage(context, settings.storage, settings.isCardOnly)?.absoluteFile?.let { root ->
            if (root == fallbackStore.rootDir) fallbackStore
            else synchronized(DashcamManager) { DashcamManager.cacheMap.getOrPut(root) { DashcamManager.createStore(context, root, false) } }
        }

    /** Card only without a usable card: no store is tried. */
    val forceMonoRegistrar: Boolean get() = settings.isCardOnly && primarySource() == null

    /** Card only: the first failure ends the opening instead of falling back. */
    val failFast: Boolean get() = settings.isCardOnly

    /** The chosen store, or the fallback when the chosen one may not be used now ([allowSecondary] false). */
    fun selectStore(allowSecondary: Boolean): RecordingStore =
        primarySource()?.takeIf { allowSecondary || it === fallbackStore } ?: fallbackStore

    /** The fallback may be used (not card only). */
    fun fallbackCheck(): Boolean = !settings.isCardOnly

    /** A part could not be opened on the chosen store: logged, and the card is left untried for a minute. */
    fun onError(error: Exception) {
        DiagnosticLog.hataKaydet("kayitParcaAc", error)
        StorageLocator.lastProbeTime = System.nanoTime() / 1_000_000 + 60_000L
    }

    fun state(): CardState = CardState((activeStore ?: fallbackStore).totalBytes())
}

/**
 * Opens the muxer of a new part file: the video track from the video format ([sourceRef]), the audio track from
 * the audio format when there is one ([makerRef]; a refused audio format is told to [onFormatError] and the part goes
 * on without sound). The muxer is kept in [remuxRef] for the run's teardown. Gives the muxer and both track indices
 * (-1: no audio track).
 */
class DecisionContext(
    private val estimatedFileSize: Int,
    private val sourceRef: Ref.ObjectRef<Any?>,
    private val makerRef: Ref.ObjectRef<Any?>,
    private val remuxRef: Ref.ObjectRef<Any?>,
    private val onFormatError: EncoderRecorder,
) : (File) -> Triple<MediaMuxer, Int, Int> {
    override fun invoke(file: File): Triple<MediaMuxer, Int, Int> {
        // The part's estimated size must fit on its volume before the muxer writes into it.
        if ((file.parentFile ?: file).usableSpace < estimatedFileSize) throw IllegalStateException("alanYok")
        val muxer = MediaMuxer(file.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        try {
            val video = muxer.addTrack(sourceRef.element as MediaFormat)
            val audio = (makerRef.element as MediaFormat?)?.let { format ->
                runCatching { muxer.addTrack(format) }.onFailure(onFormatError).getOrDefault(-1)
            } ?: -1
            muxer.start()
            remuxRef.element = muxer
            return Triple(muxer, video, audio)
        } catch (e: Throwable) {
            runCatching { muxer.release() }
            throw e
        }
    }
}
