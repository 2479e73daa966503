/*
 * Gates a camera preview into a WebRTC SurfaceViewRenderer, reporting state through statusState
 * keys; each failed gate returns early. Past the gates it opens a camera on the IO dispatcher,
 * attaches it to the renderer, and polls it every second until the scope ends or a fault appears.
 * Cleanup runs non-cancellably via rendererReleaseTask, which reads cameraRef and initializedRef
 * to know how far setup got.
 */
package app.ui2

import android.content.Context
import android.os.SystemClock
import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.GaugeUtils
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import livekit.org.webrtc.RendererCommon
import livekit.org.webrtc.SurfaceViewRenderer
import app.recording.AppScreens
import app.recording.VideoFeed
import androidx.compose.runtime.MutableState
import app.telemetry.RecognitionUploader
import app.telemetry.Sl7Telemetry
import app.trip.CarSnapshot
import app.trip.ChargeReading

internal suspend fun cameraPreviewSetup(
    scope: CoroutineScope,
    context: Context,
    rendererState: MutableState<SurfaceViewRenderer?>,
    statusState: MutableState<String?>,
    enabledState: MutableState<Boolean>,
    suppressedState: MutableState<Boolean>,
    sessionState: MutableState<CarSnapshot?>,
    helperState: MutableState<ConnectionState>,
) {
    // With no renderer yet, return without touching the status.
    val renderer = rendererState.value ?: return
    // Clear any status left by an earlier attempt before the gates run again.
    statusState.value = null
    if (!enabledState.value || suppressedState.value) return
    // A null snapshot passes this gate.
    if (sessionState.value?.gearboxAutoMode() == ChargeReading.R) {
        statusState.value = "km.geriVites"
        return
    }
    if (!AppScreens.isDilink5Device(context)) {
        statusState.value = "nb.sl7Missing"
        RecognitionUploader.postEvent("sl7.kamera", "tani", "hata", hash = "kaynakYok", zarfMesaj = "ui=1 env=" + GaugeUtils.detectCameraLibs(), supportCode = true)
        return
    }
    if (!helperState.value.connected) {
        statusState.value = "yh.bekliyor"
        RecognitionUploader.postEvent("sl7.kamera", "tani", "hata", hash = "yardimciYok", zarfMesaj = "ui=1", supportCode = true)
        return
    }
    val cameraRef = Ref.ObjectRef<VideoFeed?>()
    val initializedRef = Ref.BooleanRef()
    try {
        statusState.value = "nb.sl7Await"
        withContext(Dispatchers.IO) { ProbeSession(context, cameraRef) }
        // If ProbeSession left cameraRef null, this throws into the failure handler below.
        val camera = cameraRef.element ?: throw IllegalArgumentException("Required value was null.")
        renderer.init(camera.eglContext, null)
        // Set only after init succeeds, so cleanup releases only an initialized renderer.
        initializedRef.element = true
        renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        camera.setSink(renderer)
        statusState.value = null
        // Watchdog: fail when the session reports a problem or frames stop for 5 s
        while (scope.isActive) {
            delay(1000L)
            val frame = camera.session.monitor.error()
            val sinceOpen = SystemClock.elapsedRealtime() - camera.offsetMs
            // Example: offsetMs 10000 and now 15000 gives sinceOpen 5000, which throws.
            if (frame != null || sinceOpen >= 5000L) throw IllegalStateException("kareYok")
        }
    } catch (e: CancellationException) {
        // Rethrow so cancellation propagates instead of being reported as a preview failure.
        throw e
    } catch (e: Exception) {
        statusState.value = "nb.sl7Failure"
        Sl7Telemetry.logError("kamera", "onizleme", e)
        RecognitionUploader.postEvent("sl7.kamera", "tani", "hata", hash = "onizleme", zarfMesaj = "ui=1", supportCode = true)
    } finally {
        // NonCancellable lets cleanup finish even when the coroutine was cancelled.
        withContext(NonCancellable) { rendererReleaseTask(cameraRef, initializedRef, renderer) }
    }
}
