package app.transfer

import java.io.File
import java.security.MessageDigest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Copies asked of the exporter: a copy that failed does not keep later requests for the clip waiting. */
@RunWith(RobolectricTestRunner::class)
class MediaExporterTest {
    @Test
    fun aClipWhoseCopyFailedIsCopiedAgainWhenAskedAgain() {
        val app = RuntimeEnvironment.getApplication()
        val input = File(app.cacheDir, "klip.mp4").apply { writeBytes(ByteArray(4096) { (it % 251).toByte() }) }
        val sha = MessageDigest.getInstance("SHA-256").digest(input.readBytes()).joinToString("") { "%02x".format(it) }
        // No media info: the labelled copy fails at once ("desteklenmiyor").
        val target = DownloadTarget(input, sha, 720, false, null)
        val progress = ActionDispatcher(StatusReporter({ System.currentTimeMillis() }) {}, Ref.IntRef(), Ref.LongRef(), "kod", 0)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
        val exporter = MediaExporter(ClipTransferProvider(app, 2), File(app.cacheDir, "kopyalar"), scope, ExportProgress(progress)) {
            if (it == "kod") target else null
        }

        assertEquals("hazirlaniyor", exporter.export("kod", "etiket").id)
        val first = exporter.current!!
        val end = System.currentTimeMillis() + 10_000L
        while (first.job?.isCompleted != true || exporter.preparing != null) {
            check(System.currentTimeMillis() < end) { "the copy did not end" }
            Thread.sleep(10)
        }

        assertEquals("hazirlaniyor", exporter.export("kod", "etiket").id)
        assertNotSame("a new copy is started", first, exporter.current)
    }
}
