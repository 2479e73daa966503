package app.actions

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress

/** The internet check: only a 204 answer counts; a redirect is not followed and an unreachable probe is no internet. */
class InternetProbeTest {
    @Test
    fun onlyA204CountsAsInternet() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val adres = "http://127.0.0.1:${server.address.port}"
        server.createContext("/generate_204") { ex -> ex.sendResponseHeaders(204, -1); ex.close() }
        server.createContext("/portal") { ex ->
            ex.responseHeaders.add("Location", "$adres/generate_204")
            ex.sendResponseHeaders(302, -1); ex.close()
        }
        server.start()
        val probe = InternetProbe(CoroutineScope(Dispatchers.IO))
        var durdu = false
        try {
            System.setProperty("torvetro.internetDenemesi", "$adres/generate_204")
            assertTrue(runBlocking { probe.check() })
            System.setProperty("torvetro.internetDenemesi", "$adres/portal")
            assertFalse(runBlocking { probe.check() })
            server.stop(0)
            durdu = true
            System.setProperty("torvetro.internetDenemesi", "$adres/generate_204")
            assertFalse(runBlocking { probe.check() })
        } finally {
            System.clearProperty("torvetro.internetDenemesi")
            if (!durdu) server.stop(0)
        }
    }
}
