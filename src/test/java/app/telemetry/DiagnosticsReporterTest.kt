package app.telemetry

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.security.SecureRandom

/** Diagnostics: events are cleaned and queued on disk in order, and a successful upload acknowledges them. */
class DiagnosticsReporterTest {
    @get:Rule
    val klasor = TemporaryFolder()

    @Test
    fun queuesCleanedEventsAndAcknowledgesAfterUpload() {
        val kuyruk = DiskQueue(File(klasor.root, "tani.jsonl")) { }
        val raporcu = DiagnosticsReporter(kuyruk, SecureRandom(), { NetworkInfo("wifi", false, true) }, { true },
            null, null, { it() })
        raporcu.recordEvent("bulut.giris", "oturum", "hata", httpCode = 503)
        // An unreadable step falls back to "bilinmiyor"; an HTTP code outside 100..599 is dropped.
        raporcu.recordEvent("kamera.ac", "şşş", "uyari", httpCode = 42)

        val bekleyen = kuyruk.unsentEvents()
        assertEquals(listOf(1L to "bulut.giris", 2L to "kamera.ac"), bekleyen.map { it.sequence to it.code })
        assertEquals(503 to "wifi", bekleyen[0].httpCode to bekleyen[0].network)
        assertEquals(true, bekleyen[0].modelSelected)
        assertEquals("bilinmiyor", bekleyen[1].step)
        assertNull(bekleyen[1].httpCode)
        assertTrue(kuyruk.hasErrors())

        val istek = raporcu.handleSuccess(EventBatch(bekleyen), 2048L, JSONObject("""{"atlanan":0,"istek":{"tur":"paket"}}"""))
        assertEquals("paket", istek!!.getString("tur"))
        assertEquals(emptyList<DiagnosticEvent>(), kuyruk.unsentEvents())
        assertFalse(kuyruk.hasErrors())
    }
}
