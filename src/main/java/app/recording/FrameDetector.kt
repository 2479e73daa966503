package app.recording

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import app.support.DeviceStateCache
import app.support.DiagnosticLog
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

object FrameDetector {

    /** The detector itself, for callers that reach it as a shared instance. */
    @JvmField
    val instance: FrameDetector = this

    @Volatile
    @JvmField
    var lastFrameTime: Long = 0L

    private val _bitmap = MutableStateFlow<Bitmap?>(null)

    /** The bitmap's flow itself, for the compiled callers that reset it (ResetDisposable). */
    @JvmField
    val bitmapFlow: MutableStateFlow<Bitmap?> = _bitmap

    val bitmap: StateFlow<Bitmap?> = _bitmap.asStateFlow()

    private val _status = MutableStateFlow<String?>(null)
    val status: StateFlow<String?> = _status.asStateFlow()

    /** The status as StartupLambda clears it. */
    val statusFlow: MutableStateFlow<String?> get() = _status

    suspend fun releaseAndWait(
        grabberRef: Ref.ObjectRef<FrameGrabber?>,
        cameraHandleRef: Ref.ObjectRef<CameraHandle?>
    ) {
        // The grabber is built over the camera handle, so it is stopped before the handle. With
        // both refs null, repeated calls do nothing.
        grabberRef.element?.stop()
        grabberRef.element = null
        cameraHandleRef.element?.runLoop()
        cameraHandleRef.element = null
    }

    /** StartupLambda's form: the same refs, typed by [runDetection]. */
    @JvmName("releaseAndWaitRefs")
    @Suppress("UNCHECKED_CAST")
    suspend fun releaseAndWait(grabberRef: Ref.ObjectRef<*>, cameraHandleRef: Ref.ObjectRef<*>) =
        releaseAndWait(grabberRef as Ref.ObjectRef<FrameGrabber?>, cameraHandleRef as Ref.ObjectRef<CameraHandle?>)

    fun publishRgbFrame(rgb: ByteBuffer) {
        // Only publish while the detection loop has been active recently
        if (SystemClock.elapsedRealtime() - lastFrameTime < 4_000L) {
            // 102400 is 320 × 320 pixels at 3 bytes each, so rgb must hold at least 307200 bytes.
            // Absolute gets leave the buffer position unchanged.
            val pix = IntArray(102400)
            for (i in 0 until 102400) {
                val base = i * 3
                val r = rgb[base].toInt() and 0xFF
                val g = rgb[base + 1].toInt() and 0xFF
                val b = rgb[base + 2].toInt() and 0xFF
                // Alpha is forced opaque: r=0x12, g=0x34, b=0x56 gives 0xFF123456.
                pix[i] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
            }
            val bmp = Bitmap.createBitmap(pix, 320, 320, Bitmap.Config.ARGB_8888)
            _bitmap.value = bmp
        }
    }

    suspend fun runDetection(context: Context) {
        val grabberRef = Ref.ObjectRef<FrameGrabber?>()
        val cameraHandleRef = Ref.ObjectRef<CameraHandle?>()
        try {
            while (coroutineContext.isActive) {
                // Refreshed on each pass (about every 1.5–3 s), which keeps publishRgbFrame inside
                // its 4 s window.
                lastFrameTime = SystemClock.elapsedRealtime()
                val carNow = CarBridge.state.value
                // A stale "izliyor" older than 5 s is ignored and detection goes on.
                if (carNow.code == "izliyor" && System.currentTimeMillis() - carNow.timeMs < 5_000L) {
                    releaseAndWait(grabberRef, cameraHandleRef)
                    _status.value = null
                    delay(1500L); continue
                }
                if (carNow.code == "mesgul") { releaseAndWait(grabberRef, cameraHandleRef); delay(3000L); continue }
                if (!DeviceStateCache.hasPermissionCached(context, android.Manifest.permission.CAMERA)) {
                    _status.value = "izin"; delay(2000L); continue
                }
                try {
                    // The camera opens lazily. Every release nulls the ref, so the next pass
                    // reopens it.
                    if (cameraHandleRef.element == null) {
                        val source = DashcamManager.defaultSettingsFlow.value.source
                        cameraHandleRef.element = CameraManager2.openDefaultCamera(context, "algilama", source)
                        grabberRef.element = FrameGrabber(cameraHandleRef.element!!)
                    }
                    // Every cell of the 32x32 grid is marked lit for the preview grab.
                    val dummyLitSize = 32 * 32
                    val allLit = BooleanArray(dummyLitSize) { true }
                    val frame = grabberRef.element?.grabFrame(BitGrid(allLit), false)
                    if (frame == null) {
                        _status.value = "kareYok"
                        releaseAndWait(grabberRef, cameraHandleRef)
                    } else {
                        publishRgbFrame(frame.rgb)
                        _status.value = null
                    }
                } catch (_: CameraBusyException) {
                    _status.value = "mesgul"; releaseAndWait(grabberRef, cameraHandleRef)
                } catch (e: CancellationException) {
                    throw e // coroutine iptal sinyalini yutma
                } catch (e: Exception) {
                    DiagnosticLog.olayEkle("alanOnizleme", e.javaClass.simpleName)
                    _status.value = "hata"; releaseAndWait(grabberRef, cameraHandleRef)
                }
                delay(1_500L)
            }
        } finally {
            // NonCancellable lets the suspending release run even after the coroutine is
            // cancelled.
            withContext(NonCancellable) {
                releaseAndWait(grabberRef, cameraHandleRef)
            }
        }
    }
}
