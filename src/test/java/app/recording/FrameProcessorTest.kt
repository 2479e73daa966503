package app.recording

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer

/**
 * Sentry mode's frame step: a moving patch wakes the frame, two moving frames in a row start tracking with
 * the patch's place on an AVM channel, a whole-frame brightness jump is a lighting change, and a long gap starts over.
 */
@RunWith(RobolectricTestRunner::class)
class FrameProcessorTest {
    private val hareket = MotionDetector(20, true)
    private val maske = BitGrid(BooleanArray(1024) { true })
    private val model = File.createTempFile("model", ".tflite").apply { deleteOnExit() }
    private val izler = ChangeWindow()

    /** A grey 80x80 frame at [t] from [kaynak]: background [zemin], a 16x16 patch 100 brighter at column [x], row [y]. */
    private fun kare(t: Long, x: Int, zemin: Int = 100, y: Int = 16, kaynak: String = "avm:2"): ProcessResult {
        val gri = ByteArray(80 * 80) { i -> (if (i % 80 in x until x + 16 && i / 80 in y until y + 16) zemin + 100 else zemin).toByte() }
        val yuv = YuvFrameConverter(t, ByteBuffer.allocateDirect(320 * 320 * 3), gri, null, 1280, 720, 0)
        return FrameProcessor(hareket, yuv, maske, RecordingSettings(source = kaynak), ObjectDetector(model),
            setOf("person"), SensitivityProfile(0.5f, 0.5f, 0.6f, 20), false, izler,
            RuntimeEnvironment.getApplication()).process()
    }

    @Test
    fun motionThenTrackingThenLightChangeThenReset() {
        assertEquals(MotionVerdict(false, "hazirlaniyor"), kare(1000, 16).status)
        // One moving frame: not yet tracked, but 256 changed pixels wake the frame.
        val ilk = kare(1500, 24)
        assertEquals(MotionVerdict(true, "piksel"), ilk.status)
        assertEquals(2, ilk.position!!.channel)
        // Blocks in columns 2 and 4 (0.25 and 0.45 of the width) moved.
        assertEquals(0.35f, ilk.position!!.horizontal, 1e-4f)
        val ikinci = kare(2000, 32)
        assertEquals(MotionVerdict(true, "takip"), ikinci.status)
        // Columns 2 to 5 moved within the last 4 s.
        assertEquals(0.4f, ikinci.position!!.horizontal, 1e-4f)
        // Everything 40 brighter: a lighting change, with nothing left to count.
        val isik = kare(2500, 32, 140)
        assertEquals(MotionVerdict(false, "isik"), isik.status)
        assertNull(isik.position)
        // Three seconds without a frame: the state starts over.
        assertEquals(MotionVerdict(false, "hazirlaniyor"), kare(5600, 32, 140).status)
    }

    @Test
    fun mosaicPicksTheMovingQuadrantsCamera() {
        kare(1000, 48, y = 48, kaynak = "avm:5")
        // The patch moved within the bottom-right camera; its changed columns centre on 19.5 of that camera's 40.
        val konum = kare(1500, 56, y = 48, kaynak = "avm:5").position!!
        assertEquals(4, konum.channel)
        assertEquals(0.5f, konum.horizontal, 1e-4f)
    }
}
