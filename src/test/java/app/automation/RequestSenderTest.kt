package app.automation

import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The automation HTTP step: a signed request to a local hook, and the retry rules for its queue. */
class RequestSenderTest {
    private fun record(address: String, attempt: Int = 0, startedAtMs: Long = 0L) =
        RunRecord("olay-1", "akis", "POST", address, """{"a":1}""", mapOf("Authorization" to "Bearer x"),
            "gizli", 10, 3, attempt, startedAtMs, 0L)

    @Test
    fun postsSignedBodyAndFollowsRedirectWithoutCredentialsToAnotherHost() {
        val seen = mutableListOf<Map<String, String?>>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            seen += mapOf("path" to ex.requestURI.path, "method" to ex.requestMethod,
                "imza" to ex.requestHeaders.getFirst("X-Torvetro-Imza"), "olay" to ex.requestHeaders.getFirst("X-Torvetro-Olay"),
                "auth" to ex.requestHeaders.getFirst("Authorization"), "body" to ex.requestBody.readBytes().decodeToString())
            if (ex.requestURI.path == "/hook") ex.responseHeaders.add("Location", "http://localhost:${server.address.port}/son")
            ex.sendResponseHeaders(if (ex.requestURI.path == "/hook") 302 else 204, -1)
            ex.close()
        }
        server.start()
        try {
            val yanit = RequestSender.sendWithRetry(record("http://127.0.0.1:${server.address.port}/hook"), 1234L)
            assertEquals(204, yanit.code)
            val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("gizli".toByteArray(), "HmacSHA256")) }
            val beklenen = "sha256=" + mac.doFinal("1234.{\"a\":1}".toByteArray()).joinToString("") { "%02x".format(it) }
            assertEquals(beklenen, seen[0]["imza"])
            assertEquals("olay-1", seen[0]["olay"])
            assertEquals("{\"a\":1}", seen[0]["body"])
            assertEquals("Bearer x", seen[0]["auth"])
            // 302 turns the POST into a body-less GET; the other host gets no Authorization.
            assertEquals("/son", seen[1]["path"])
            assertEquals("GET", seen[1]["method"])
            assertNull(seen[1]["auth"])
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun retriesWithRetryAfterOrBackoffAndGivesUpAfterADay() {
        val k = record("http://127.0.0.1/hook", attempt = 1, startedAtMs = 0L)
        val retryAfter = RequestSender.nextAction(k, Yanit(429, retryAfterSeconds = 5), 1000L) as RetryRecord
        assertEquals(6000L, retryAfter.record.endedAtMs)
        assertEquals(2, retryAfter.record.attempt)
        val backoff = RequestSender.nextAction(k, Yanit(null, sendFailed = true), 1000L) as RetryRecord
        assertEquals(1000L + 120_000L, backoff.record.endedAtMs)
        assertSame(RemovalAction.removeNotify, RequestSender.nextAction(k, Yanit(500), 1000L))
        assertSame(RemovalAction.remove, RequestSender.nextAction(k, Yanit(200), 1000L))
        assertSame(RemovalAction.removeNotify, RequestSender.nextAction(k, Yanit(429), 86_400_000L))
        assertTrue(RequestSender.isLocalAddress("http://192.168.1.5/x") && !RequestSender.isLocalAddress("https://example.com"))
    }
}
