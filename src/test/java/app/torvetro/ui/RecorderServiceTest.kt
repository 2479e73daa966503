package app.torvetro.ui

import android.Manifest
import android.app.Application
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraManager
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import android.view.Surface
import app.recording.ContentLocal
import app.lazy.AppUtils
import app.recording.DashcamManager
import app.recording.Recording
import app.recording.RecordingPolicy
import app.recording.RegistrationPlan
import app.recording.RecordingSettings
import app.torvetro.arac.kamera.KayitKamerasi
import app.torvetro.arac.kamera.NobetKamerasi
import java.nio.ByteBuffer
import livekit.org.webrtc.JavaI420Buffer
import livekit.org.webrtc.VideoFrame
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * The dashcam (job 18): a recording started through RecorderService.send runs the first commit's encoder
 * (EncoderPipeline, RecordingHelper.runRecording, FileWriteAction) on a camera2 source and leaves a segment file in
 * the store's index. Robolectric's codec shadow has no input surface: [SurfaceInputCodec] gives the encoder one and
 * the test queues the H.264 frames the surface would have carried.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecorderServiceTest.SurfaceInputCodec::class])
class RecorderServiceTest {

    @Implements(MediaCodec::class)
    class SurfaceInputCodec : ShadowMediaCodec() {
        @RealObject
        private lateinit var codec: MediaCodec

        @Implementation
        protected fun createInputSurface(): Surface {
            surfaceCodecs += codec
            return Surface(SurfaceTexture(false))
        }

        companion object {
            val surfaceCodecs = CopyOnWriteArrayList<MediaCodec>()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    private var service: ServiceController<RecorderService>? = null

    @After
    fun stop() {
        service?.destroy()
        runBlocking {
            KayitKamerasi.durdur(5_000L)
            NobetKamerasi.durdur(5_000L)
        }
        NobetKamerasi.duraklatildi = false
        SurfaceInputCodec.surfaceCodecs.clear()
    }

    /** What the program does: RecorderService.send, whose start command Robolectric hands to the service it builds. */
    private fun startRecorderService() {
        RecorderService.send(app, ContentLocal.load(app))
        service = Robolectric.buildService(RecorderService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    }

    /** Robolectric's clock moves only with the main looper: [ms] pass on both clocks. */
    private fun pass(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(ms)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            pass(20)
        }
    }

    @Test
    fun sendStartsTheServiceThatRecordsASegment() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val avc = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC) }
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true).setIsHardwareAccelerated(false)
                .setCapabilities(
                    MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc).setIsEncoder(true)
                        .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface))
                        .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                            profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                            level = MediaCodecInfo.CodecProfileLevel.AVCLevel51
                        })).build(),
                ).build(),
        )
        val copy = ShadowMediaCodec.CodecConfig(1 shl 16, 1 shl 16) { input, output -> output.put(input) }
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, copy)
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, copy)
        shadowOf(app.getSystemService(CameraManager::class.java))
            .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        DashcamManager.saveSettings(app, RecordingSettings(mode = "surekli", source = "camera2:0", soundEnabled = true), true)

        startRecorderService()
        assertNotNull(KayitKamerasi.servis)

        waitFor("video encoder") { SurfaceInputCodec.surfaceCodecs.isNotEmpty() }
        val encoder = SurfaceInputCodec.surfaceCodecs.first()
        // Ten IDR frames, 100 ms apart, as the camera's frames reach the encoder through its surface.
        val idr = byteArrayOf(0, 0, 0, 1, 0x65, 0x88.toByte(), 0x84.toByte(), 0x21, 0x43, 0x65)
        for (i in 0 until 10) {
            val index = encoder.dequeueInputBuffer(1_000_000L)
            encoder.getInputBuffer(index)!!.put(idr)
            encoder.queueInputBuffer(index, 0, idr.size, 1_000_000L + i * 100_000L, MediaCodec.BUFFER_FLAG_KEY_FRAME)
            pass(100)
        }
        // Switching recording off ends the segment; the writer finishes the part.
        DashcamManager.saveSettings(app, DashcamManager.settings.value.copy(mode = "kapali"), true)

        val store = DashcamManager.getDefaultStorage(app)
        waitFor("indexed segment") { store.listEntries().isNotEmpty() && DashcamManager.status.value.code != "kaydediyor" }
        val part = store.listEntries().first()
        assertTrue(part.video.isFile)
        assertTrue(part.video.length() >= 10L * idr.size)
        assertTrue(part.temporary)
    }

    /** A grey 320x240 I420 frame at [ms] with a 40x40 patch 100 brighter at column [x]. */
    private fun frame(ms: Long, x: Int): VideoFrame {
        val y = ByteBuffer.allocateDirect(320 * 240)
        for (i in 0 until 320 * 240) y.put(i, (if (i % 320 in x until x + 40 && i / 320 in 100 until 140) 200 else 100).toByte())
        val u = ByteBuffer.allocateDirect(160 * 120).apply { for (i in 0 until 160 * 120) put(i, 128.toByte()) }
        val v = ByteBuffer.allocateDirect(160 * 120).apply { for (i in 0 until 160 * 120) put(i, 128.toByte()) }
        return VideoFrame(JavaI420Buffer.wrap(320, 240, y, 320, u, 160, v, 160, null), 0, ms * 1_000_000L)
    }

    @Test
    fun theServiceFeedsCameraFramesToTheSentryFrameProcessor() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(CameraManager::class.java))
            .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        AppUtils.getModelFile(app).writeBytes(ByteArray(16))
        DashcamManager.saveSettings(app, RecordingSettings(mode = "kapali", source = "camera2:0"), true)
        RecordingPolicy.save(app, RegistrationPlan(parkingMode = "nobet"))
        ContentLocal.save(app, ContentLocal.defaultSettings.copy(enabled = true))

        startRecorderService()

        // The camera's frames as they reach the shared session the watch opened, 200 ms apart, the patch moving.
        var ms = 10_000L
        waitFor("watching") {
            Recording.currentSession?.participants?.toList()?.forEach { feed -> frame(ms, (ms / 200 % 6 * 40).toInt()).also { feed.deliver(it) }.release() }
            ms += 200
            val status = ContentLocal.statusHolder.value
            status.kod == "izliyor" && status.frameMs > 10_000L && status.processMs != null
        }
        assertEquals("camera2:0", ContentLocal.statusHolder.value.kaynak)
    }
}
