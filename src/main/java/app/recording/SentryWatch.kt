package app.recording

import app.nobet.NobetEkranKontrol
import android.content.Context
import android.os.SystemClock
import app.lazy.AppUtils
import app.lazy.sizesForLevel
import app.torvetro.arac.kamera.NobetKamerasi
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import recording.NobetYoneticisi
import app.support.DiagnosticLog

/**
 * Nöbet izlemesi (kayıt servisinin döngüsü): nöbet açık, plan park nöbetinde ve araç sürülmüyorken kamerayı
 * ("algilama") açar, kareleri FrameGrabber ile alır ve her kareyi FrameProcessor'a verir; durumunu
 * ContentLocal.statusHolder'a ("izliyor", "kareYok", "mesgul", "modelYok" ...) ve nabzını NobetYoneticisi'ne yazar.
 * Bir olay bildirildiğinde kayıt depoları olayın öncesini ve sonrasını ("na.once", "na.sonra") korur.
 */
object SentryWatch {
    /** The classes each "na.neyi" choice watches for (the model's COCO labels; guessed). */
    private val people = setOf("person")
    private val animals = setOf("bird", "cat", "dog", "horse", "sheep", "cow")
    private val vehicles = setOf("bicycle", "car", "motorcycle", "bus", "truck")

    fun labelsFor(objectType: Int): Set<String> = when (objectType) {
        0 -> people
        1 -> people + animals
        else -> people + animals + vehicles
    }

    private fun report(kod: String, frameMs: Long = 0L, processMs: Long? = null, kaynak: String = "", eventMs: Long? = null, direction: String? = null) {
        val last = ContentLocal.statusHolder.value
        ContentLocal.statusHolder.value =
            ShiftStatus(kod, System.currentTimeMillis(), frameMs, processMs, kaynak, eventMs ?: last.lastEventMs, direction ?: last.lastDirection)
    }

    suspend fun run(context: Context) {
        val handle = Ref.ObjectRef<CameraHandle?>()
        val grabber = Ref.ObjectRef<FrameGrabber?>()
        var detector: ObjectDetector? = null
        val tracker = MotionDetector(20, true)
        val tracks = ChangeWindow()
        try {
            while (coroutineContext.isActive) {
                val s = ContentLocal.load(context)
                RecordingPolicy.ensureLoaded(context)
                val recording = DashcamManager.settings.value
                val onDuty = s.enabled && RecordingPolicy.state.value.isOnDuty && RecordingPolicy.currentMode() != "surus"
                NobetYoneticisi.aktif = onDuty && !NobetKamerasi.duraklatildi
                if (!NobetYoneticisi.aktif) {
                    FrameDetector.releaseAndWait(grabber, handle)
                    if (!onDuty && ContentLocal.statusHolder.value.kod != "kapali") ContentLocal.refresh(context)
                    delay(2_000L)
                    continue
                }
                val refused = ContentLocal.validate(context, s, recording)
                if (refused != null) {
                    FrameDetector.releaseAndWait(grabber, handle)
                    report(refused)
                    delay(5_000L)
                    continue
                }
                try {
                    if (detector == null) detector = ObjectDetector(AppUtils.getModelFile(context))
                    NobetYoneticisi.modelHazir.value = true
                    if (handle.element == null) {
                        handle.element = CameraManager2.openDefaultCamera(context, "algilama", recording.source)
                        grabber.element = FrameGrabber(handle.element!!)
                    }
                    val mask = s.buildMask(recording.source == "avm:5" || SourceUtils.isKarma(recording.source) || recording.source == "sl7:mozaik")
                    val frame = grabber.element!!.grabFrame(mask, false)
                    if (frame == null) {
                        report("kareYok", kaynak = recording.source)
                        FrameDetector.releaseAndWait(grabber, handle)
                        delay(1_000L)
                        continue
                    }
                    val started = SystemClock.elapsedRealtime()
                    val result = FrameProcessor(
                        tracker, frame, mask, recording, detector!!, labelsFor(s.objectType), sizesForLevel(s.sensitivity),
                        false, tracks, context,
                    ).process()
                    val now = System.currentTimeMillis()
                    val direction = result.position?.let { DirectionDetector.adjustAngle(it.horizontal, it.channel)?.toString() }
                    NobetYoneticisi.durum.value = NobetYoneticisi.Durum(now)
                    if (result.notifyId != null) {
                        // An alert: the recordings around it are kept (the seconds before and after an event).
                        for (store in DashcamManager.listStorages(context)) {
                            store.recordWindow(now, now - s.beforeSeconds * 1000L, now + s.afterSeconds * 1000L, null, null,
                                recording.source, "", "nobet", emptyList<Any?>())
                        }
                        // The warning screen for the event (SessionRunner through the helper, else over ADB).
                        NobetEkranKontrol.olayGeldi(context, now, null, recording.source)
                        report("izliyor", frame.timestamp, SystemClock.elapsedRealtime() - started, recording.source, now, direction)
                    } else {
                        report("izliyor", frame.timestamp, SystemClock.elapsedRealtime() - started, recording.source, direction = direction)
                    }
                    delay(500L)
                } catch (_: CameraBusyException) {
                    report("mesgul", kaynak = recording.source)
                    FrameDetector.releaseAndWait(grabber, handle)
                    delay(3_000L)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    DiagnosticLog.hataKaydet("nobetIzleme", e)
                    report("hata", kaynak = recording.source)
                    FrameDetector.releaseAndWait(grabber, handle)
                    delay(5_000L)
                }
            }
        } finally {
            withContext(NonCancellable) { FrameDetector.releaseAndWait(grabber, handle) }
            detector?.close()
            NobetYoneticisi.aktif = false
        }
    }
}
