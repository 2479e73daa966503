package app.actions

import app.torvetro.arac.servis.TorvetroServisi
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemProperties
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** SIM data usage (job 46): the service's poll asks the operator server for the SIM package, stores it and restores it at start. */
@RunWith(RobolectricTestRunner::class)
class VeriKullanimiTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val seen = CopyOnWriteArrayList<Pair<String, String>>()
    private val paket = """{"diagnosisCode":"T-1","data":{"totalBytes":10000,"usedBytes":4000,"remainingBytes":6000,"packageName":"Paket 10"}}"""
    @Volatile private var reply: Pair<Int, String> = 200 to paket
    private val servis by lazy { Robolectric.buildService(TorvetroServisi::class.java).get() }

    @Before
    fun start() {
        server.createContext("/") { ex ->
            seen += ex.requestURI.path to ex.requestBody.readBytes().decodeToString()
            val bytes = reply.second.toByteArray()
            ex.sendResponseHeaders(reply.first, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("torvetro.simSunucu", "http://127.0.0.1:${server.address.port}")
        ShadowSystemProperties.override("ril.csim.iccid", "8990011234567890123")
        ShadowSystemProperties.override("persist.sys.area_prefix", "tr")
        WifiTracker.stateFlow.value = WifiTracker.stateFlow.value.copy(internetConnected = true)
        VeriKullanimi.anlik = UsageStatus()
        VeriKullanimi.sonPaketKontrolMs = 0L
        VeriKullanimi.bekleyenSonuc = null
    }

    @After
    fun stop() {
        System.clearProperty("torvetro.simSunucu")
        ShadowSystemProperties.reset()
        WifiTracker.stateFlow.value = WifiTracker.stateFlow.value.copy(internetConnected = null)
        server.stop(0)
    }

    @Test
    fun simPackageIsReadStoredAndRestored() {
        VeriKullanimi.refreshDataUsage(servis)
        val istek = seen.single()
        assertEquals("/httpsOpenServer/serviceProvide", istek.first)
        assertTrue(istek.second, istek.second.contains("iccid=8990011234567890123"))
        assertEquals(6000L, VeriKullanimi.anlik.pkg?.remainingBytes)
        assertEquals("T-1", VeriKullanimi.bekleyenSonuc)
        val kayit = JSONObject(servis.getSharedPreferences("sim_veri", 0).getString("durum", null)!!)
        assertEquals(6000L, kayit.getLong("paketKalanBayt"))
        VeriKullanimi.anlik = UsageStatus()
        servis.runStartJob()
        assertEquals(DataPacket(10000L, 4000L, 6000L, "Paket 10", null), VeriKullanimi.anlik.pkg)
    }

    @Test
    fun failedReadKeepsThePackageAndRetriesAfterAnHour() {
        VeriKullanimi.anlik = UsageStatus(packageReadMs = 1L, pkg = DataPacket(1L, 1L, 0L, "Eski", null))
        reply = 503 to "{}"
        VeriKullanimi.refreshDataUsage(servis)
        assertEquals("http:503", VeriKullanimi.anlik.packageError)
        assertEquals("Eski", VeriKullanimi.anlik.pkg?.packageName)
        // After a failure the next query is due in an hour; after a success, in six.
        reply = 200 to paket
        VeriKullanimi.sonPaketKontrolMs = System.currentTimeMillis() - 61 * 60_000L
        VeriKullanimi.refreshDataUsage(servis)
        assertEquals(2, seen.size)
        assertEquals("Paket 10", VeriKullanimi.anlik.pkg?.packageName)
        VeriKullanimi.sonPaketKontrolMs = System.currentTimeMillis() - 61 * 60_000L
        VeriKullanimi.refreshDataUsage(servis)
        assertEquals(2, seen.size)
    }
}
