package app.tracker

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress
import java.net.URLDecoder

/** ABRP live telemetry: the form goes to the server set by torvetro.abrpSunucu, and only status ok counts. */
class TelemetrySenderTest {
    @Test
    fun postsTokenAndTelemetryAndReadsTheStatus() {
        val forms = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/1/tlm/send") { ex ->
            forms += URLDecoder.decode(ex.requestBody.readBytes().decodeToString(), "UTF-8")
            val yanit = (if (forms.size == 1) """{"status":"ok"}""" else """{"status":"error"}""").toByteArray()
            ex.sendResponseHeaders(200, yanit.size.toLong())
            ex.responseBody.use { it.write(yanit) }
        }
        server.start()
        System.setProperty("torvetro.abrpSunucu", "http://127.0.0.1:${server.address.port}/1/tlm/")
        try {
            val tlm = JSONObject().put("soc", 81).put("speed", 0)
            assertEquals(Pair(200, true), TelemetrySender("tok-1", tlm).send())
            assertTrue(forms[0].contains("token=tok-1") && forms[0].contains("\"soc\":81"))
            assertEquals(Pair(200, false), TelemetrySender("tok-1", tlm).send())
        } finally {
            System.clearProperty("torvetro.abrpSunucu")
            server.stop(0)
        }
    }
}
