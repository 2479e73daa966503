package app.sync

import app.input.localize
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** Cloud vehicle link (job 32): CloudSync.connectVehicle posts Bulut/AracBagla to the cloud and stores the car code it answers. */
@RunWith(RobolectricTestRunner::class)
class VehicleLinkTaskTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val seen = CopyOnWriteArrayList<Triple<String, String?, String>>()
    @Volatile private var reply: Pair<Int, String> = 200 to """{"success":true,"model":{"aracKod":"ARAC-7"}}"""

    @Before
    fun start() {
        server.createContext("/") { ex ->
            seen += Triple(ex.requestURI.path, ex.requestHeaders.getFirst("Authorization"), ex.requestBody.readBytes().decodeToString())
            val (code, body) = if (ex.requestURI.path.endsWith("/Bulut/AracBagla")) reply else 200 to """{"success":true,"model":{}}"""
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("torvetro.bulutSunucu", "http://127.0.0.1:${server.address.port}/")
        CloudSync.init(RuntimeEnvironment.getApplication())
        CloudSync.p.edit().clear().putString("anahtar", "oturum-1").commit()
    }

    @After
    fun stop() {
        System.clearProperty("torvetro.bulutSunucu")
        server.stop(0)
    }

    @Test
    fun linksTheCarAndStoresItsCode() = runBlocking {
        CloudSync.connectVehicle()
        val istek = seen.single { it.first.endsWith("/Bulut/AracBagla") }
        assertEquals("Bearer oturum-1", istek.second)
        JSONObject(istek.third) // a JSON body
        assertEquals("ARAC-7", CloudSync.getCarCode())
        assertTrue(CloudSync.p.contains("profilOzeti"))
        assertEquals(localize("bm.baglandi"), CloudSync.stateHolder.value.text)
        assertFalse(CloudSync.stateHolder.value.busy)
    }

    @Test
    fun carOfAnotherAccountOrExpiredSessionStoresNoCar() = runBlocking {
        reply = 409 to """{"success":false,"message":"Araç başka hesaba bağlı"}"""
        CloudSync.connectVehicle()
        assertEquals("", CloudSync.getCarCode())
        assertEquals(localize("dv.baslik"), CloudSync.stateHolder.value.text)
        assertEquals("oturum-1", CloudSync.getKey())

        reply = 401 to """{"success":false,"message":"oturum bitti"}"""
        CloudSync.connectVehicle()
        assertEquals("", CloudSync.getCarCode())
        assertFalse("a 401 drops the session key", CloudSync.p.contains("anahtar"))
    }
}
