package app.recording

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Draws one camera source into the hub's SurfaceTexture: start(texture) / stop() / width() / height(). */
abstract class CameraProducer(val source: String) {
    abstract fun start(texture: SurfaceTexture)
    abstract fun stop()
    abstract fun width(): Int
    abstract fun height(): Int
    open fun orientation(): Int = 0

    companion object {
        /** "camera2:ID" (or a bare camera2 id) opens through camera2; every other key goes to the car's service. */
        fun forSource(context: Context, source: String): CameraProducer =
            if (source.startsWith("camera2:")) Camera2Producer(context, source.removePrefix("camera2:"), source)
            else if (source.startsWith("avm:") || source.startsWith("sl7:") || source.startsWith("karma:")) CarProducer(source)
            else Camera2Producer(context, source, source)
    }
}

/** A car camera channel, through the car's camera service (stand-in: [CarCameraService]). */
class CarProducer(source: String) : CameraProducer(source) {
    private val size = CarCameraService.frameSize(source)
    private var running: AutoCloseable? = null

    @Synchronized
    override fun start(texture: SurfaceTexture) {
        texture.setDefaultBufferSize(size.width, size.height)
        running = CarCameraService.open(source, texture)
    }

    @Synchronized
    override fun stop() {
        val r = running
        running = null
        r?.close()
    }

    override fun width(): Int = size.width
    override fun height(): Int = size.height
}

/** A camera2 device streaming a repeating preview request into the texture's surface. */
class Camera2Producer(context: Context, private val cameraId: String, source: String) : CameraProducer(source) {
    private val manager = context.getSystemService(CameraManager::class.java)
    private val characteristics = manager.getCameraCharacteristics(cameraId)
    private val size: Size = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        ?.getOutputSizes(SurfaceTexture::class.java)
        ?.filter { it.width <= 1920 && it.height <= 1080 }
        ?.maxByOrNull { it.width * it.height }
        ?: Size(1280, 720)
    private var thread: HandlerThread? = null
    private var device: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private var surface: Surface? = null

    @SuppressLint("MissingPermission")
    @Synchronized
    override fun start(texture: SurfaceTexture) {
        val t = HandlerThread("kamera-$cameraId").also { it.start() }
        thread = t
        val handler = Handler(t.looper)
        texture.setDefaultBufferSize(size.width, size.height)
        val out = Surface(texture)
        surface = out
        val opened = CountDownLatch(1)
        var failure: String? = null
        manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                device = camera
                camera.createCaptureSession(listOf(out), object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        captureSession = session
                        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
                        request.addTarget(out)
                        session.setRepeatingRequest(request.build(), null, handler)
                        opened.countDown()
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        failure = "oturum"
                        opened.countDown()
                    }
                }, handler)
            }

            override fun onDisconnected(camera: CameraDevice) {
                camera.close()
                failure = "baglantiKoptu"
                opened.countDown()
            }

            override fun onError(camera: CameraDevice, error: Int) {
                camera.close()
                failure = "kamera$error"
                opened.countDown()
            }
        }, handler)
        if (!opened.await(10, TimeUnit.SECONDS)) failure = "acilmadi"
        failure?.let { stop(); throw IllegalStateException(it) }
    }

    @Synchronized
    override fun stop() {
        runCatching { captureSession?.close() }
        runCatching { device?.close() }
        surface?.release()
        thread?.quitSafely()
        captureSession = null
        device = null
        surface = null
        thread = null
    }

    override fun width(): Int = size.width
    override fun height(): Int = size.height
    override fun orientation(): Int = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
}
