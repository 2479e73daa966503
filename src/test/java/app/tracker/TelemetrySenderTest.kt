package app.tracker

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import server.StandInServer

/** ABRP live telemetry: the form goes to the server set by torvetro.abrpSunucu, and only status ok counts. */
class TelemetrySenderTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun postsTokenAndTelemetryAndReadsTheStatus() {
        val server = StandInServer(folder.root).start()
        server.applySettings()
        try {
            val tlm = JSONObject().put("utc", 1_700_000_000L).put("soc", 81).put("speed", 0)
            assertEquals(Pair(200, true), TelemetrySender("tok-1", tlm).send())
            assertEquals("POST /abrp/send", server.requests.single())
            // ABRP refuses telemetry without its time and charge; the answer is a 200 with status error.
            assertEquals(Pair(200, false), TelemetrySender("tok-1", JSONObject().put("speed", 0)).send())
        } finally {
            server.clearSettings()
            server.close()
        }
    }
}
