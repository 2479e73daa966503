/*
 * Wraps one camera from CameraManager, checking at construction that the id exists and deriving
 * the preview size and rotation from its characteristics. capture and attachTexture run on the
 * dispatcher of CameraSwitchCoroutine's handler and hand this holder to CameraCleanupCoroutine or
 * CameraPreviewStarter, while openSession passes it with a surface to CameraSessionOpener. The
 * mutable device, session and surface fields are the state those helpers receive through the
 * holder.
 */
package app.recording

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.view.Surface
import app.stream.FrameListener
import app.torvetro.arac.byd.YolKamerasi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class CameraSessionHolder(
    val context: Context,
    val cameraId: String,
) : VideoSource2 {

    val cameraManager = context.getSystemService(CameraManager::class.java)
    val characteristics: CameraCharacteristics

    @JvmField var cameraDevice: CameraDevice? = null
    @JvmField var captureSession: CameraCaptureSession? = null
    @JvmField var surface: Surface? = null

    /** The preview's names: the surface, device and session above, and opening both on [surface] ([CameraSessionOpener]). */
    var previewSurface: Surface?
        get() = surface
        set(value) { surface = value }
    val device: CameraDevice? get() = cameraDevice
    val session: CameraCaptureSession? get() = captureSession
    suspend fun openSession(surface: Surface) = CameraSessionOpener(this, surface).open()

    override val width: Int
    override val height: Int
    override val rotation: Int

    /**
     * Volatile so a write on one thread is seen by getId callers on others.
     */
    @Volatile
    var lastError: String? = null

    init {
        // An unknown id fails construction with IllegalArgumentException before any
        // characteristics are read.
        require(cameraManager.cameraIdList.contains(cameraId)) { "kaynakYok" }
        characteristics = cameraManager.getCameraCharacteristics(cameraId)

        // 1280x960'i asmayan en buyuk cikis boyutu
        val map = characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
        // Only sizes within 1280 wide and 960 high count, and the largest area wins; e.g.
        // 1920x1080, 1280x720 and 640x480 give 1280x720. No map or no fitting size throws
        // IllegalStateException.
        val size = map?.getOutputSizes(SurfaceTexture::class.java)
            ?.filter { it.width <= 1280 && it.height <= 960 }
            ?.maxByOrNull { it.width * it.height }
            ?: error("boyut")
        width = size.width
        height = size.height

        // BMM kamerasinda yonelim 0; digerlerinde yalnizca gecerli sensor yonelimi kullanilir
        rotation = if (YolKamerasi.bmmKimligiMi(context, cameraId)) 0 else {
            // A missing value or one outside the four right angles falls back to 0.
            characteristics[CameraCharacteristics.SENSOR_ORIENTATION]
                ?.takeIf { it in listOf(0, 90, 180, 270) } ?: 0
        }
    }

    override suspend fun capture() {
        withContext(CameraSwitchCoroutine.handler().asCoroutineDispatcher(), CameraCleanupCoroutine(this@CameraSessionHolder, null) as suspend CoroutineScope.() -> Unit)
    }
    override suspend fun attachTexture(texture: SurfaceTexture) {
        withContext(CameraSwitchCoroutine.handler().asCoroutineDispatcher()) { CameraPreviewStarter(texture, this@CameraSessionHolder).start() }
    }
    override fun setRotation(value: Int) = Unit
    override fun isSupported(size: Int) = false
    override fun getId() = lastError
    override fun getName(): String? = null
    override fun setListener(listener: FrameListener?) = Unit
}
