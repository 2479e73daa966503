package app.transfer

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** The clip evidence seal: the car asks the cloud (a loopback server here) to seal a clip's digest, then checks the answer. */
@RunWith(RobolectricTestRunner::class)
class ProofVerifierTest {
    private val imza = "A".repeat(43)
    private val istekler = mutableListOf<kotlin.Triple<String, String?, JSONObject>>()
    private var yanit = JSONObject()
    private lateinit var server: HttpServer

    private val ozet = VideoMetadata(1000L, 900L, 30_000L, 1280, 720, "h264", "olay", "", null, 5000L, "ab".repeat(32), 42, 0.5)

    @Before
    fun baslat() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            istekler += kotlin.Triple(ex.requestMethod + " " + ex.requestURI.path, ex.requestHeaders.getFirst("Authorization"),
                JSONObject(ex.requestBody.readBytes().decodeToString()))
            val govde = yanit.toString().toByteArray()
            ex.sendResponseHeaders(200, govde.size.toLong())
            ex.responseBody.use { it.write(govde) }
        }
        server.start()
        System.setProperty("torvetro.bulutSunucu", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun durdur() {
        server.stop(0)
        System.clearProperty("torvetro.bulutSunucu")
    }

    private fun cevap(metin: String) = JSONObject().put("success", true).put("imza", imza)
        .put("dogrulamaKodu", "govde.$imza").put("metin", metin)

    @Test
    fun sealsTheClipDigestWithTheCloudAndReturnsTheSignedCode() {
        yanit = cevap("kod=K1;sha256=${"ab".repeat(32)};nonce=n1")
        val sonuc = ProofVerifier(DeviceAuth("tok", "ARAC1", "belge", "iz")).verify("K1", "n1", ozet)
        val hedef = sonuc.value as LinkTarget
        assertEquals(imza, hedef.uri)
        assertEquals("govde.$imza", hedef.title)
        assertNull(sonuc.state)
        val (yol, yetki, govde) = istekler.single()
        assertEquals("POST /Klip/KanitMuhru", yol)
        assertEquals("Bearer tok", yetki)
        assertEquals("ARAC1", govde.getString("aracKod"))
        assertEquals("iz", govde.getString("aracParmakIzi"))
        assertEquals("K1", govde.getString("kod"))
        assertEquals("n1", govde.getString("nonce"))
        assertEquals("ab".repeat(32), govde.getJSONObject("ozet").getString("sha256"))
    }

    @Test
    fun sealForAnotherNonceOrDigestIsRejected() {
        val arac = ProofVerifier(DeviceAuth("tok", "ARAC1", "belge"))
        yanit = cevap("kod=K1;sha256=${"ab".repeat(32)};nonce=baska")
        assertEquals("gecersiz", arac.verify("K1", "n1", ozet).state)
        yanit = cevap("kod=K1;sha256=${"cd".repeat(32)};nonce=n1")
        assertEquals("gecersiz", arac.verify("K1", "n1", ozet).state)
    }
}
