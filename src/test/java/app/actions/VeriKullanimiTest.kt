package app.actions

import app.torvetro.arac.servis.TorvetroServisi
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemProperties
import server.StandInServer
import java.io.File

/** SIM data usage: the service's poll asks the operator server for the SIM package, stores it and restores it at start. */
@RunWith(RobolectricTestRunner::class)
class VeriKullanimiTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: StandInServer
    private val servis by lazy { Robolectric.buildService(TorvetroServisi::class.java).get() }

    /** The operator's record of the SIM's package. */
    private fun paket() = File(folder.root, "sim").apply { mkdirs() }.resolve("8990011234567890123.json")
        .writeText(JSONObject().put("packageName", "Paket 10").put("totalBytes", 10000).put("usedBytes", 4000).toString())

    private fun queries() = server.requests.count { it == "POST /sim/httpsOpenServer/serviceProvide" }

    @Before
    fun start() {
        server = StandInServer(folder.root).start()
        server.applySettings()
        ShadowSystemProperties.override("ril.csim.iccid", "8990011234567890123")
        ShadowSystemProperties.override("persist.sys.area_prefix", "tr")
        WifiTracker.stateFlow.value = WifiTracker.stateFlow.value.copy(internetConnected = true)
        VeriKullanimi.anlik = UsageStatus()
        VeriKullanimi.sonPaketKontrolMs = 0L
        VeriKullanimi.bekleyenSonuc = null
    }

    @After
    fun stop() {
        server.clearSettings()
        server.close()
        ShadowSystemProperties.reset()
        WifiTracker.stateFlow.value = WifiTracker.stateFlow.value.copy(internetConnected = null)
    }

    @Test
    fun simPackageIsReadStoredAndRestored() {
        paket()
        VeriKullanimi.refreshDataUsage(servis)
        assertEquals(1, queries())
        val sorgu = File(folder.root, "sim/sorgular.jsonl").readLines().single()
        assertTrue(sorgu, JSONObject(sorgu).getString("iccid") == "8990011234567890123")
        assertEquals(6000L, VeriKullanimi.anlik.pkg?.remainingBytes)
        assertEquals("S-1", VeriKullanimi.bekleyenSonuc)
        val kayit = JSONObject(servis.getSharedPreferences("sim_veri", 0).getString("durum", null)!!)
        assertEquals(6000L, kayit.getLong("paketKalanBayt"))
        VeriKullanimi.anlik = UsageStatus()
        servis.runStartJob()
        assertEquals(DataPacket(10000L, 4000L, 6000L, "Paket 10", null), VeriKullanimi.anlik.pkg)
    }

    @Test
    fun failedReadKeepsThePackageAndRetriesAfterAnHour() {
        // The operator does not know the SIM yet.
        VeriKullanimi.anlik = UsageStatus(packageReadMs = 1L, pkg = DataPacket(1L, 1L, 0L, "Eski", null))
        VeriKullanimi.refreshDataUsage(servis)
        assertEquals("iccidYok", VeriKullanimi.anlik.packageError)
        assertEquals("Eski", VeriKullanimi.anlik.pkg?.packageName)
        // After a failure the next query is due in an hour; after a success, in six.
        paket()
        VeriKullanimi.sonPaketKontrolMs = System.currentTimeMillis() - 61 * 60_000L
        VeriKullanimi.refreshDataUsage(servis)
        assertEquals(2, queries())
        assertEquals("Paket 10", VeriKullanimi.anlik.pkg?.packageName)
        VeriKullanimi.sonPaketKontrolMs = System.currentTimeMillis() - 61 * 60_000L
        VeriKullanimi.refreshDataUsage(servis)
        assertEquals(2, queries())
    }
}
