package app.transfer

import android.media.MediaFormat
import android.os.Looper
import app.sync.InfoLabelSettings
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/**
 * Labelled copies: the transfer's copy provider in its label state makes the copy through media3's
 * Transformer (the stand-in writes the input's bytes) with the label overlay, and measures it. Robolectric's
 * extractor is told what the copy holds, as it cannot parse MP4.
 */
@RunWith(RobolectricTestRunner::class)
class LabelledCopyTest {
    @Test
    fun aLabelledCopyIsWritten() {
        val app = RuntimeEnvironment.getApplication()
        val input = File(app.cacheDir, "parca.mp4").apply { writeBytes(ByteArray(200_000) { (it % 251).toByte() }) }
        val output = File(app.cacheDir, "kopya.tmp")
        val measured = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720)
            .apply { setLong(MediaFormat.KEY_DURATION, 10_000_000L) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(output.absolutePath), measured, ByteArray(0))
        val labels = InfoLabelSettings(true, true, true, false, true, "alt", "sol", "orta", false, false, false, false, false, false, "koyu")
        val target = DownloadTarget(
            input, "0".repeat(64), 720, false, MediaInfo(10_000L, File(app.cacheDir, "yok.yan"), 1_700_000_000_000L, "on", false),
            null, RequestOptions("kod", "etiket", labels, null, "tr", 0),
        )
        val events = ArrayList<String>()
        val progress = ActionDispatcher(StatusReporter({ System.currentTimeMillis() }) { events += it.toString() }, Ref.IntRef(), Ref.LongRef(), "kod", 0)

        val copy = CoroutineScope(Dispatchers.IO).async { ClipTransferProvider(app, 2).importClip(target, output, progress) {} }
        val end = System.currentTimeMillis() + 20_000L
        while (!copy.isCompleted) {
            check(System.currentTimeMillis() < end) { "no copy" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val result = copy.getCompleted()
        assertArrayEquals(input.readBytes(), output.readBytes())
        assertEquals(720, result.height)
        assertEquals(10_000L, result.durationMs)
    }
}
