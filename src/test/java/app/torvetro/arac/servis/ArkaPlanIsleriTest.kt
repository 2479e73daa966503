package app.torvetro.arac.servis

import android.net.ConnectivityManager
import android.os.Looper
import app.actions.NetworkDiagnostics
import app.actions.WifiTracker
import app.rssi.observer.BluetoothMonitor
import app.sync.AppState
import app.sync.CloudSync
import app.sync.OwnerRegistry
import app.sync.connectVehicle
import app.sync.fetchPolicy
import app.sync.requestApprovalRefresh
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.YetenekDeposu
import app.trip.EventStore
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StandIns
import java.io.File

/** The background jobs the service starts (issue 17), each seen through its effect on what the test gives. */
@RunWith(RobolectricTestRunner::class)
class ArkaPlanIsleriTest {
    @get:Rule val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var standIns: StandIns
    private var servis: ServiceController<TorvetroServisi>? = null

    @Before
    fun setUp() {
        standIns = StandIns(folder.newFolder("sunucu"))
        // The process-wide stores are set up again on this test's application.
        CloudSync.initialized = false
        NetworkDiagnostics.context = null
        CloudSync.init(app)
    }

    @After
    fun tearDown() {
        servis?.destroy()
        WifiTracker.release()
        standIns.close()
    }

    private fun baslat() {
        servis = Robolectric.buildService(TorvetroServisi::class.java).create()
    }

    /** Waits up to [ms] for [kosul], letting the main thread run what was posted to it. */
    private fun bekle(ms: Long = 20_000L, kosul: () -> Boolean) {
        val son = System.currentTimeMillis() + ms
        while (!kosul()) {
            assertTrue("timed out; requests: " + standIns.server.requests, System.currentTimeMillis() < son)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100L)
        }
    }

    private fun istekSayisi(yol: String) = standIns.server.requests.count { it.contains(yol) }

    /** An account on the cloud stand-in with this car linked and data sharing approved, made through the app's own calls. */
    private fun hesapVeArac(): String = runBlocking {
        CloudSync.p.edit().clear().commit()
        AppState.login("surucu@ornek.example", "parola-1", true)
        CloudSync.connectVehicle()
        CloudSync.fetchPolicy()
        CloudSync.requestApprovalRefresh("deneme")
        assertTrue(standIns.server.requests.toString(), CloudSync.isActive())
        CloudSync.getCarCode()
    }

    @Test
    fun cloudLoopsSendThePendingSamplesAndReadTheAccount() {
        hesapVeArac()
        assertTrue("the login reply's session key is kept", CloudSync.getKey().isNotBlank())
        CloudSync.send("olcum", JSONObject().put("hiz", 42))
        val okumalar = istekSayisi("GET /bulut/Bulut/Hesap")
        baslat()
        bekle { istekSayisi("POST /bulut/Bulut/Ornekler") > 0 && istekSayisi("GET /bulut/Bulut/Hesap") > okumalar }
        val ornekler = File(standIns.server.dir, "bulut/araclar/${CloudSync.getCarCode()}/ornekler.jsonl").readLines()
        assertEquals(42, JSONObject(ornekler.single()).getJSONObject("veri").getInt("hiz"))
    }

    @Test
    fun aQueuedPhoneCommandIsFetchedRunAndAnswered() {
        val arac = hesapVeArac()
        val telefon = File(standIns.server.dir, "telefon")
        File(telefon, "komutlar/$arac").mkdirs()
        File(telefon, "komutlar/$arac/k1.json").writeText("""{"tur":"kilitle","deger":null}""")
        baslat()
        val sonuc = File(telefon, "komut-sonuclari/k1.json")
        bekle { sonuc.isFile }
        // No licence verifies here, so the car refuses the command and says so.
        assertEquals("reddedildi", JSONObject(sonuc.readText()).getString("durum"))
        assertTrue(OwnerRegistry.stateHolder.value.connected)
    }

    @Test
    fun updatePollReportsTheInstallOfThePreviousRun() {
        CloudSync.p.edit().putString("hesap", "h1").putString("onay", "o1").commit()
        app.getSharedPreferences("guncelleme_takibi", 0).edit()
            .putInt("kurulumKod", 300).putLong("kurulumMs", System.currentTimeMillis() - 1_000L).commit()
        baslat()
        bekle { EventStore.events.value.any { it.tur == "sessizKurulum" && it.deger == 2 && it.onceki == 300 } }
    }

    @Test
    fun networkStateAndDiagnosticsFollowTheSystemsCallbacks() {
        baslat()
        // The diagnostics start writes its first line into the network log.
        val gunluk = File(app.filesDir, "tani/ag.jsonl")
        bekle { gunluk.isFile && gunluk.readText().contains("\"baslat\"") }
        // The system reports a validated Wi-Fi network: the tracker marks internet as there.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val ag = ShadowNetwork.newInstance(7)
        val yetenek = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(1)
            shadowOf(it).addCapability(12)
            shadowOf(it).addCapability(16)
        }
        for (geriCagri in shadowOf(cm).networkCallbacks) {
            geriCagri.onAvailable(ag)
            geriCagri.onCapabilitiesChanged(ag, yetenek)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true to "wifi", WifiTracker.state.value.let { it.internetConnected to it.networkType })
    }

    @Test
    fun bluetoothWatchReportsItsStateWhileObservationIsOn() {
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = Platform.DILINK3))
        BluetoothMonitor.observationEnabled = true
        try {
            baslat()
            // The watch runs, but without the helper it cannot measure the phone.
            bekle { BluetoothMonitor.stateFlow.value.code == "yardimciYok" }
        } finally {
            BluetoothMonitor.observationEnabled = false
            YetenekDeposu.ayarla(null, AracYetenekProfili())
        }
    }
}
