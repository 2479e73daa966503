package app.sync

import app.torvetro.arac.gosterge.DeviceDiagnostics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A native crash report (RequestHolder kind 3) as DeviceDiagnostics sends it. */
@RunWith(RobolectricTestRunner::class)
class RequestHolderTest {
    @Test
    fun aCrashReportWithoutFrameLinesHasAnEmptyFrameList() {
        val holder = RequestHolder("SIGSEGV", "SEGV_MAPERR", "0x0", null, null, null)
        assertEquals(0, DeviceDiagnostics.toJson(holder).getJSONArray("kareler").length())
    }
}
