package app.torvetro.arac.guncelleme

import app.input.localize
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/** App update: the check asks the update server for the latest version and reports a newer one; older, failing or oversized answers are handled. */
@RunWith(RobolectricTestRunner::class)
class GuncelleyiciTest {
    private val app = RuntimeEnvironment.getApplication()
    private val asked = mutableListOf<String>()
    private var reply = 200 to ""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            asked += ex.requestURI.toString()
            val body = reply.second.toByteArray()
            ex.sendResponseHeaders(reply.first, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
    }

    @Before
    fun start() {
        server.start()
        System.setProperty("torvetro.guncellemeSunucu", "http://127.0.0.1:${server.address.port}/api/")
    }

    @After
    fun stop() {
        System.clearProperty("torvetro.guncellemeSunucu")
        server.stop(0)
    }

    private fun check(model: String, code: Int = 200, download: Boolean = false): Guncelleyici.Durum {
        reply = code to model
        runBlocking { Guncelleyici.denetle(app, indir = download) }
        return Guncelleyici.durum.value
    }

    @Test
    fun newerVersionIsReported() {
        val durum = check("""{"surumKodu":400,"surumAdi":"0.16.0","notlar":"Yenilikler"}""")
        assertEquals(Guncelleyici.Durum.Mevcut("0.16.0", 400, "Yenilikler", false), durum)
        assertTrue(asked.single(), asked.single().matches(Regex("/api/Guncelleme/Son\\?arac=[0-9a-f]{64}")))
    }

    @Test
    fun sameVersionFailureAndOversizeAreHandled() {
        assertEquals(Guncelleyici.Durum.Guncel, check("""{"surumKodu":328,"surumAdi":"0.15.33"}"""))
        assertEquals(Guncelleyici.Durum.Hata(localize("gn.baglantiHatasi")), check("", code = 503))
        val big = """{"surumKodu":401,"surumAdi":"0.16.1","boyut":${300L * 1024 * 1024 + 1}}"""
        assertEquals(Guncelleyici.Durum.Hata(localize("gn.indirilemedi", "kod" to 0)), check(big, download = true))
    }
}
