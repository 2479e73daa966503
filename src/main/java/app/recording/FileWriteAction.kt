/*
 * Opens a new part file for a recording session. It picks a store, checks that the store has room,
 * creates the part and passes it to a DecisionContext, and it moves to the fallback store when the
 * chosen store fails. The Ref and atomic fields are shared with the caller, which reads the
 * result, capture size, part file, store and reset counters after invoke returns. phaseInfo reads
 * "ac" while the file is opening and "yaz" once it is ready.
 */
package app.recording

import android.os.SystemClock
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/** Opens a new part file for writing on the selected store, falling back to the fallback store on failure. */
internal class FileWriteAction(
    private val errorRef: AtomicReference<Throwable?>,
    private val phaseInfo: CachedValue,
    private val allowSecondary: Ref.BooleanRef,
    private val store: StoreFallbackLoader,
    private val writeResult: Ref.ObjectRef<Any?>,
    private val capWidth: Ref.IntRef, private val capHeight: Ref.IntRef,
    private val activationFile: Ref.ObjectRef<File?>,
    private val currentDir: Ref.ObjectRef<RecordingStore?>,
    private val writtenBytes: AtomicLong,
    private val writesDuringSession: Ref.LongRef, private val readsDuringSession: Ref.LongRef,
    private val writeErrorsDuringSession: Ref.LongRef, private val pipdegitmesiMs: Ref.LongRef,
    private val checkpointPts: Long, private val recordingSettings: RecordingSettings,
    private val estimatedFileSize: Int,
    private val sourceRef: Ref.ObjectRef<Any?>, private val makerRef: Ref.ObjectRef<Any?>,
    private val remuxRef: Ref.ObjectRef<Any?>,
    private val onFormatError: EncoderRecorder,
) : (Long) -> Unit {
    /** Rethrows a stored error, otherwise opens a part file and resets the session counters.
     *  "alanYok" marks a store without enough space; it is not reported as an error. */
    override fun invoke(nowMs: Long) {
        // An error stored earlier stops the open before any shared state changes.
        errorRef.get()?.let { throw it }
        phaseInfo.cachedName = "ac"
        phaseInfo.cachedTimeMs = SystemClock.elapsedRealtime()
        val t = SystemClock.elapsedRealtime()
        // The verified policy flag drives store selection and is also exposed through
        // allowSecondary.
        val guvence = RecordingPolicy.readTextVerified(); allowSecondary.element = guvence
        val karar = DecisionContext(estimatedFileSize, sourceRef, makerRef, remuxRef, onFormatError)
        if (store.forceMonoRegistrar) throw NoCardException(null)
        var hedef = store.selectStore(guvence)
        while (true) {
            val parca: File
            val el: Any?
            try {
                // "alanYok" is thrown when fitsWithin rejects the store for checkpointPts, the
                // part size and the reserved share, and the catch below recognises it by its
                // message.
                if (!RecordingStore.fitsWithin(hedef, checkpointPts, recordingSettings.partSize(), RecordingPolicy.policyState.value.reservedShare)) throw IllegalStateException("alanYok")
                parca = hedef.createPartFile()
                el = try {
                    val sonuc = karar(parca)
                    store.activeStore = hedef
                    // This is true only when the fallback store is in use, the flag is false, the
                    // primary source is the fallback and fallbackCheck fails.
                    store.onFormatError = hedef === store.fallbackStore && !guvence && store.primarySource() === store.fallbackStore && !store.fallbackCheck()
                    sonuc
                } catch (e: Throwable) {
                    // Remove the half-opened part before passing the error on.
                    hedef.deletePart(parca)
                    runCatching { parca.delete() }
                    throw e
                }
            } catch (hata: Exception) {
                // A failure on the fallback store ends the loop with that error, so each call
                // makes at most two attempts.
                if (hedef === store.fallbackStore) throw hata
                // Lack of space is not passed to onError, but every other failure is.
                if (hata is IllegalStateException && hata.message == "alanYok") { } else { store.onError(hata) }
                if (store.failFast) throw NoCardException(hata)
                hedef = store.fallbackStore
                continue
            }
            // The decision result must be a Triple of (result, width, height), where width and
            // height can be any Number.
            val sonuc = el as Triple<*, *, *>
            // pipdegitmesiMs is the open time measured from t, the session counters restart at 0,
            // and writtenBytes starts from the store's current total.
            writeResult.element = sonuc.first; capWidth.element = (sonuc.second as Number).toInt(); capHeight.element = (sonuc.third as Number).toInt(); activationFile.element = parca; currentDir.element = hedef; writtenBytes.set(hedef.totalBytes()); writesDuringSession.element = 0L; readsDuringSession.element = 0L; writeErrorsDuringSession.element = 0L; pipdegitmesiMs.element = SystemClock.elapsedRealtime() - t; phaseInfo.cachedName = "yaz"; phaseInfo.cachedTimeMs = SystemClock.elapsedRealtime()
            return
        }
    }
}
