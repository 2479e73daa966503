package app.torvetro.arac.servis

import android.app.role.RoleManager
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.climate.ui.BottomBarSettings
import app.climate.ui.ClimateShortcuts
import app.climate.ui.Shortcut
import app.support.DeviceStateCache
import app.testing.SceneProbe
import app.torvetro.ui2.LightMode
import app.torvetro.ui2.ThemeManager
import androidx.compose.ui.unit.roundToIntRect
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.Image
import kotlin.math.abs
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import android.net.ConnectivityManager
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.commands.ChargeSessionCard
import app.consumption.ui.BydScreens
import app.input.localize
import android.os.Looper
import android.view.KeyEvent
import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.StandInCar
import app.actions.NetworkDiagnostics
import app.automation.AppRepository
import app.automation.AutomationParser
import app.automation.RequestParser
import app.automation.SendEventCoroutine
import app.automation.SendStatus
import app.enginesound.EngineSoundManager
import app.torvetro.arac.byd.AracStandIn
import app.tracker.ChargeMode
import app.tracker.LocationReporter
import app.tracker.SettingsStore
import app.recording.CacheStatus
import app.recording.DashcamManager
import app.torvetro.ui.HomeState
import app.recording.ClipTransferState
import app.consent.SafeUsageConsent
import app.telemetry.RecognitionUploader
import kotlinx.coroutines.flow.update
import app.recording.StorageCleaner
import app.trip.ChargeStore
import app.trip.ReadingCache
import app.torvetro.arac.veri.AracKimligi
import app.torvetro.ui.NotInstalled
import app.torvetro.ui.PackManager
import app.trip.EnergySummaryStore
import kotlinx.coroutines.flow.MutableStateFlow
import state.LiveSessions
import app.trip.TripRepository
import app.trip.ColorTokens
import app.trip.UnitSelection
import app.trip.UnitSelectionHolder
import app.i18n.AppLanguages
import java.text.SimpleDateFormat
import java.util.Date
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import app.actions.WifiTracker
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.cache2.StationState
import app.cache2.StationWeatherRepository
import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.GaugeAssistController
import app.rssi.observer.BluetoothMonitor
import app.sync.AppState
import app.sync.AccountType
import app.sync.CloudSync
import app.sync.DevirManager
import app.sync.OwnerRegistry
import app.sync.connectVehicle
import app.sync.fetchPolicy
import app.sync.requestApprovalRefresh
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.YetenekDeposu
import app.trip.EventStore
import app.trip.RecordingStore
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StandInAccounts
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
        // The cloud's start checks the safe-use consent with the account's key; the flag it raises is process-wide.
        SafeUsageConsent.needsAcceptance.value = false
        StandInCar.reset()
        // The overlay permission one test grants is not kept in the cached answer.
        DeviceStateCache.clearCaches()
        WifiTracker.release()
        standIns.close()
        UnitSelectionHolder.set(UnitSelection())
        // The light mode one test chooses is process-wide too.
        ThemeManager.saveKip(app, LightMode.DEFAULT)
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
    fun aCarLinkedToAnotherAccountOffersTheHandover() {
        DevirManager.started = false
        CloudSync.initialized = false
        StandInAccounts.linkCar(standIns.server, StandInAccounts.newAccount(standIns.server, "onceki@ornek.example").first)
        baslat()
        // The cloud's start also readies the handover, so the refused link offers it.
        bekle(5_000L) { DevirManager.started }
        runBlocking {
            AppState.login("yeni@ornek.example", "parola-1", true)
            CloudSync.connectVehicle()
        }
        assertEquals(AccountType.BASKA_HESAP, DevirManager.state.value.asama)
    }

    @Test
    fun theKeyPairUsersStartAfterTheCloud() {
        // A fresh process: the cloud's store stands only once the service readies it.
        CloudSync.initialized = false
        CloudSync::class.java.getDeclaredField("p").apply { isAccessible = true }.set(null, null)
        ClipTransferState.progress.value = ClipTransferState("k1", 1L, 2L)
        baslat()
        // The clip job reads the key pair at once; with no session it shows the transfer as idle.
        bekle { ClipTransferState.progress.value == ClipTransferState() }
    }

    @Test
    fun theCloudStartReadsThePolicyAndRestoresTheSafeUseAcceptanceGivenOnThePhone() {
        runBlocking {
            CloudSync.p.edit().clear().commit()
            AppState.login("surucu@ornek.example", "parola-1", true)
            // Accepted on the account elsewhere: the cloud holds it, this car does not.
            SafeUsageConsent.syncApproval(app, CloudSync.getKey())
        }
        app.getSharedPreferences("torvetro-guvenli-kullanim", 0).edit().clear().commit()
        CloudSync.accountState.update { it.copy(policyVersion = "") }
        baslat()
        bekle { CloudSync.stateHolder.value.policyVersion.isNotEmpty() && SafeUsageConsent.isAccepted(app) }
    }

    @Test
    fun aSupportPacketAskedForIsSent() {
        val arac = hesapVeArac()
        // The phone asks for a support packet; the cloud hands the request out with the car's next events.
        File(standIns.server.dir, "telefon/tani-istek").mkdirs()
        File(standIns.server.dir, "telefon/tani-istek/$arac.json").writeText("""{"kod":"destek1"}""")
        baslat()
        wifiGeldi()
        bekle(40_000L) { RecognitionUploader.reporter != null && RecognitionUploader.bundleCache != null }
        RecognitionUploader.postEvent("deneme.hata", "deneme", "hata")
        RecognitionUploader.eventSignal.trySend(Unit)
        bekle(60_000L) { File(standIns.server.dir, "bulut/tani/$arac/paketler/destek1/0.gz").isFile }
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

    /** The system reports a validated Wi-Fi network to the callbacks registered with it. */
    private fun wifiGeldi() {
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
    }

    @Test
    fun networkStateAndDiagnosticsFollowTheSystemsCallbacks() {
        baslat()
        // The diagnostics start writes its first line into the network log.
        val gunluk = File(app.filesDir, "tani/ag.jsonl")
        bekle { gunluk.isFile && gunluk.readText().contains("\"baslat\"") }
        // A validated Wi-Fi network: the tracker marks internet as there.
        wifiGeldi()
        assertEquals(true to "wifi", WifiTracker.state.value.let { it.internetConnected to it.networkType })
    }

    @Test
    fun theBydDataChoiceIsSentToTheHelperOnceItConnects() {
        val paket = "com.byd.trafficmonitor"
        kur(paket)
        app.getSharedPreferences("byd_veri_denetimi", 0).edit().putBoolean("kapat", true).commit()
        baslat()
        try {
            GaugeAssistController.helperState.value = ConnectionState(connected = true)
            // The removal the user chose goes to the helper as soon as it is there.
            bekle { GaugeAssistController.commandSlot.current.get() == "bydTrafikKaldir" }
        } finally {
            GaugeAssistController.helperState.value = ConnectionState()
            GaugeAssistController.commandSlot.current.set("durum")
        }
    }

    @Test
    fun theBydRecorderAppIsTurnedOnAsTheSettingsAskOnceTheHelperConnects() {
        val paket = "com.byd.cdr"
        kur(paket, acik = false)
        DashcamManager.ensureLoaded(app)
        val onceki = DashcamManager.settings.value
        DashcamManager.saveSettings(app, onceki.copy(bydApp = true), true)
        baslat()
        try {
            GaugeAssistController.helperState.value = ConnectionState(connected = true)
            bekle { GaugeAssistController.commandSlot.current.get() == "bydKayitAc" }
        } finally {
            GaugeAssistController.helperState.value = ConnectionState()
            GaugeAssistController.commandSlot.current.set("durum")
            DashcamManager.saveSettings(app, onceki, true)
        }
    }

    @Test
    fun theHomeRoleIsWatchedAndTheUsersChoiceKept() {
        shadowOf(app.getSystemService(RoleManager::class.java)).apply {
            addAvailableRole(RoleManager.ROLE_HOME)
            addHeldRole(RoleManager.ROLE_HOME)
        }
        HomeState.homeRoleState.value = null
        baslat()
        // Held, so the app counts as the user's chosen home (the watch gives it back if it is lost after an opening).
        bekle { HomeState.homeRoleReadOnly.value == true && app.getSharedPreferences("ana_ekran_rolu", 0).getBoolean("kullaniciSecti", false) }
    }

    @Test
    fun nearbyStationsAreReadFromTheCloud() {
        hesapVeArac()
        File(standIns.server.dir, "bulut/istasyonlar.json").writeText("""[{"kod":"s1","enlem":41.0,"boylam":29.0}]""")
        @Suppress("UNCHECKED_CAST")
        val onbellek = StationWeatherRepository::class.java.getDeclaredField("_cache").apply { isAccessible = true }.get(null) as MutableStateFlow<StationState>
        onbellek.value = StationState()
        try {
            baslat()
            // The "istasyon" page shows what the station loop keeps.
            bekle { StationWeatherRepository.cacheStore.value.stations?.stations?.singleOrNull()?.id == "s1" }
        } finally {
            onbellek.value = StationState()
        }
    }

    @Test
    fun abrpReportsWhileTheCarIsOnAndTheNetworkHasInternet() {
        AracStandIn.parkEt()
        SettingsStore(app).saveToken("tok-1")
        SettingsStore(app).setChargeMode(ChargeMode.HER)
        baslat()
        bekle { LocationReporter.stateFlow.value.code == "agYok" }
        wifiGeldi()
        // The stand-in keeps the telemetry it was sent, under the token (the count of sends may stand from an earlier test).
        bekle { istekSayisi("/abrp/send") > 0 && File(standIns.server.dir, "abrp").listFiles()?.any { it.length() > 0 } == true }
        assertEquals(1, File(standIns.server.dir, "abrp").listFiles()!!.count { it.length() > 0 })
    }

    @Test
    fun automationRuleFiresOnTheCarsSpeedAndItsHttpStepCarriesTheValues() {
        AracStandIn.parkEt()
        val gelen = CopyOnWriteArrayList<Pair<String, String>>()
        // The rule's own hook (a user's URL; http is allowed to this machine only).
        val kanca = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                gelen += ex.requestURI.toString() to ex.requestBody.readBytes().decodeToString()
                ex.sendResponseHeaders(204, -1); ex.close()
            }
            start()
        }
        try {
            baslat()
            val adim = JSONObject().put("m", "POST").put("u", "http://127.0.0.1:${kanca.address.port}/kanca?hiz={{hiz}}").put("g", "hiz={{hiz}}")
            val kural = AutomationParser.parse(
                """[{"kod":"","ad":"Hız","etkin":true,"tetikler":["yukari:hiz"],"esikler":{"yukari:hiz":50},"tekrarSn":60,
                   "adimlar":[{"tur":"http","deger":${JSONObject.quote(adim.toString())}}]}]""",
            ).single()
            assertTrue(AppRepository.save(app, kural))
            // The loop sees the parked car first, then the speed rising past 50.
            Thread.sleep(2_500L)
            StandInCar.set(BYDAutoFeatureIds.GEARBOX_AUTO_MODE_TYPE, 4)
            StandInCar.set(BYDAutoFeatureIds.SPEED_CURRENT_SPEED, 62.0)
            // The service's rule loop fires the rule on the car's speed; no licence verifies here, so its steps do not run.
            bekle(40_000L) { AppRepository.history.value.any { it.optString("neden") == "yukari:hiz=62" } }
            assertTrue(gelen.isEmpty())
            // The HTTP step itself (what the run would send): the car's values fill the address and the body.
            val simdi = System.currentTimeMillis()
            val sonuc = SendEventCoroutine(RequestParser.httpRequest(adim.toString())!!, "", AppRepository.buildSample(kural, simdi, emptyMap()), simdi, app).send()
            assertEquals(SendStatus.TAMAM, sonuc.result)
            assertEquals("/kanca?hiz=62" to "hiz=62", gelen.single())
        } finally {
            AppRepository.deleteRule("")
            kanca.stop(0)
        }
    }

    @Test
    fun aRuleOnTheDriversBeltFiresWhileParked() {
        AracStandIn.parkEt()
        StandInCar.set(BYDAutoFeatureIds.INSTRUMENT_DD_MAIN_SAFETYBELT_STATE, 0)
        baslat()
        val kural = AutomationParser.parse(
            """[{"kod":"","ad":"Kemer","etkin":true,"tetikler":["gecis:kemerSurucu:1"],"tekrarSn":1,
               "adimlar":[{"tur":"bildirim","deger":"merhaba"}]}]""",
        ).single()
        try {
            assertTrue(AppRepository.save(app, kural))
            // In P the belt's own tier is not read; the rule has the read plan read it (its automation tier).
            bekle { ReadingCache.snapshotView.value?.readValue("instrument.getSafetyBeltStatus(1)") == 0.0 }
            // The rule's once-a-second check sees the belt open before it is fastened (the belt's event has it read at once).
            Thread.sleep(1_500L)
            StandInCar.set(BYDAutoFeatureIds.INSTRUMENT_DD_MAIN_SAFETYBELT_STATE, 1)
            bekle { AppRepository.history.value.any { it.optString("neden") == "gecis:kemerSurucu:1" } }
        } finally {
            AppRepository.deleteRule("")
        }
    }

    @Test
    fun aSteeringKeyFiresTheRuleOnIt() {
        baslat()
        val kural = AutomationParser.parse(
            """[{"kod":"","ad":"Tuş","etkin":true,"tetikler":["tus:KEYCODE_MEDIA_NEXT"],"tekrarSn":1,
               "adimlar":[{"tur":"bildirim","deger":"merhaba"}]}]""",
        ).single()
        try {
            assertTrue(AppRepository.save(app, kural))
            // The system's accessibility service hands the key over; the rule loop listens for it once it has the rule.
            val erisim = Robolectric.buildService(TorvetroErisimServisi::class.java).create().get()
            val tus = TorvetroErisimServisi::class.java.getDeclaredMethod("onKeyEvent", KeyEvent::class.java).apply { isAccessible = true }
            bekle {
                tus.invoke(erisim, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT))
                tus.invoke(erisim, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT))
                AppRepository.history.value.any { it.optString("neden") == "tus:KEYCODE_MEDIA_NEXT" }
            }
        } finally {
            AppRepository.deleteRule("")
        }
    }

    @Test
    fun engineSoundPlaysWhileTheCarMoves() {
        AracStandIn.parkEt()
        EngineSoundManager.loadSettings(app)
        EngineSoundManager.save(app, EngineSoundManager.settings.value.copy(enabled = true))
        try {
            baslat()
            StandInCar.set(BYDAutoFeatureIds.GEARBOX_AUTO_MODE_TYPE, 4)
            StandInCar.set(BYDAutoFeatureIds.SPEED_CURRENT_SPEED, 40.0)
            // The loop opens the synthesizer's player, whose render thread feeds the audio track.
            bekle(30_000L) { Thread.getAllStackTraces().keys.any { it.name == "torvetro-motor-sesi" && it.isAlive } }
        } finally {
            EngineSoundManager.save(app, EngineSoundManager.settings.value.copy(enabled = false))
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land-hdpi") // a head unit's 1920 x 1080 screen
    fun aDriveIsRecordedAsATripWithItsEnergyAndEvents() {
        // By day, with the overlay allowed and the 12-hour clock chosen on the Units page.
        ThemeManager.saveKip(app, LightMode.GUNDUZ)
        UnitSelectionHolder.set(UnitSelection(saat = ColorTokens.S12))
        ShadowSettings.setCanDrawOverlays(true)
        DeviceStateCache.clearCaches()
        AracStandIn.parkEt()
        baslat()
        Thread.sleep(2_000L)
        // Off the line: D, then 1 km on the odometer at 60 km/h.
        StandInCar.set(BYDAutoFeatureIds.GEARBOX_AUTO_MODE_TYPE, 4)
        StandInCar.set(BYDAutoFeatureIds.SPEED_CURRENT_SPEED, 60.0)
        bekle { File(app.filesDir, "yolculuk-suren.json").isFile }
        StandInCar.set(BYDAutoFeatureIds.STATISTIC_TOTAL_MILEAGE_VALUE, 12346)
        Thread.sleep(3_000L)
        // Parked again: in P for 10 s the trip closes.
        StandInCar.set(BYDAutoFeatureIds.SPEED_CURRENT_SPEED, 0.0)
        StandInCar.set(BYDAutoFeatureIds.GEARBOX_AUTO_MODE_TYPE, 1)
        bekle(40_000L) { TripRepository.tripsLiveData.value.isNotEmpty() && !File(app.filesDir, "yolculuk-suren.json").isFile }
        val yolculuk = TripRepository.tripsLiveData.value.first()
        assertEquals(1.0, yolculuk.mesafeKm, 0.2)
        assertTrue(File(app.filesDir, "yolculuklar.json").readText().contains(yolculuk.baslangicMs.toString()))
        assertEquals(yolculuk.baslangicMs, EnergySummaryStore.monthlyProperty.value.lastTripMs)
        // Leaving P and coming back were logged as gear events.
        assertTrue(EventStore.events.value.any { it.tur == "vites" && it.deger == 4 && it.onceki == 1 })
        // The trip's summary is shown over the screen; each of its texts stands out from the card behind it (by day the
        // light card with dark texts).
        val pencereler = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        fun ozet() = pencereler.views.filterIsInstance<ComposeView>().filter { it.scene != null }.map { SceneProbe(it, "YolculukOzeti") }.firstOrNull { localize("yb.ozet") in it.texts() }
        bekle { ozet() != null }
        val ozet = ozet()!!
        // Its time range reads in the 12-hour clock, in the app language.
        val saat = SimpleDateFormat("h:mm a", AppLanguages.current.locale)
        val aralik = saat.format(Date(yolculuk.baslangicMs)) + "\u2013" + saat.format(Date(yolculuk.bitisMs))
        assertTrue(ozet.texts().toString(), ozet.texts().any { it.startsWith(aralik) })
        fun metinlerOkunur() {
            val resim = Bitmap.makeFromImage(Image.makeFromEncoded(ozet.frame().readBytes()))
            fun parlaklik(x: Int, y: Int) = resim.getColor(x, y).let { (0.2126f * (it shr 16 and 255) + 0.7152f * (it shr 8 and 255) + 0.0722f * (it and 255)) / 255f }
            for ((metin, n) in ozet.nodes()) {
                val k = n.boundsInRoot.roundToIntRect()
                val fark = (k.left until k.right).maxOf { x -> (k.top until k.bottom).maxOf { y -> abs(parlaklik(x, y) - parlaklik(k.left, k.top)) } }
                assertTrue("$metin: $fark", fark > 0.4f)
            }
        }
        metinlerOkunur()
        // Night falls while the card is shown, and day comes back: its texts keep the scheme the card was given, as its glass does.
        ThemeManager.saveKip(app, LightMode.GECE)
        metinlerOkunur()
        ThemeManager.saveKip(app, LightMode.GUNDUZ)
        metinlerOkunur()
    }

    @Test
    fun aChargeIsRecordedAsASessionUntilTheCableComesOut() {
        AracStandIn.parkEt()
        val basla = System.currentTimeMillis()
        baslat()
        Thread.sleep(2_000L)
        // Plugged in, charging at 7 kW.
        StandInCar.set(BYDAutoFeatureIds.CHARGING_GUN_CONNECT_STATE, 2)
        StandInCar.set(BYDAutoFeatureIds.CHARGING_STATE, 1)
        StandInCar.set(BYDAutoFeatureIds.CHARGING_POWER, 7.0)
        bekle(40_000L) { File(app.filesDir, "sarj-suren.json").let { it.isFile && it.readText().contains("oturum") } }
        StandInCar.set(BYDAutoFeatureIds.POWER_BATTERY_REMAIN_POWER_EV, 66.5)
        bekle(40_000L) { LiveSessions.currentCharge?.endKwh == 66.5 }
        // The plug-in, kept 10 s, is on the timeline as the socket going from none (1) to AC (2).
        bekle(40_000L) { EventStore.events.value.any { it.tur == "sarjSoketi" && it.deger == 2 && it.onceki == 1 } }
        // The status screen's charge card shows the running session with its power.
        assertTrue(sarjKarti().containsAll(listOf(localize("yko.sarjOturumu"), BydScreens.formatPower(7.0))))
        // The cable comes out: the session is kept with the energy the battery gained.
        StandInCar.set(BYDAutoFeatureIds.CHARGING_STATE, 0)
        StandInCar.set(BYDAutoFeatureIds.CHARGING_POWER, 0.0)
        StandInCar.set(BYDAutoFeatureIds.CHARGING_GUN_CONNECT_STATE, 1)
        bekle(40_000L) { ChargeStore.flow.value.firstOrNull()?.let { it.startMs >= basla && it.endReason == "cikarildi" } == true }
        val oturum = ChargeStore.flow.value.first()
        assertEquals(1.5, oturum.addedKwh!!, 1e-9)
        // The store sets its flow before it writes the file: the file is waited for.
        bekle { File(app.filesDir, "sarjlar.json").let { it.isFile && it.readText().contains(oturum.startMs.toString()) } }
        assertEquals(null, LiveSessions.currentCharge)
        assertTrue(localize("yko.sarjYok") in sarjKarti())
    }

    @Test
    fun theStoredChargesAreLoadedAndTheOpenOneGoesOn() {
        AracStandIn.parkEt()
        File(app.filesDir, "sarjlar.json").writeText("""[{"baslangicMs":1000,"bitisMs":2000,"enerjiKaynagi":"GUC","bitisNedeni":"cikarildi"}]""")
        val acik = System.currentTimeMillis() - 60_000L
        File(app.filesDir, "sarj-suren.json").writeText("""{"oturum":{"baslangicMs":$acik,"sonAktifMs":$acik,"sonOrnekMs":$acik}}""")
        // The store loads once a process: the records of an earlier test's start are dropped first.
        ChargeStore::class.java.getDeclaredField("loaded").apply { isAccessible = true }.setBoolean(null, false)
        StandInCar.set(BYDAutoFeatureIds.CHARGING_GUN_CONNECT_STATE, 2)
        StandInCar.set(BYDAutoFeatureIds.CHARGING_STATE, 1)
        StandInCar.set(BYDAutoFeatureIds.CHARGING_POWER, 7.0)
        baslat()
        // The charge list holds the stored session; the charge left open by the previous run goes on.
        bekle { ChargeStore.flow.value.map { it.startMs } == listOf(1000L) && LiveSessions.currentCharge?.startMs == acik }
        // With the plug in, the read plan also reads the instrument's charge power.
        bekle { ReadingCache.snapshot.value?.readValue("instrument.getChargePower") != null }
    }

    @Test
    fun theCarsModelPackAndTheCatalogAreCheckedOnTheFileHost() {
        // The stored model, with no car to detect another (an earlier test's detected model is dropped).
        app.getSharedPreferences("torvetro_model", 0).edit().putString("model", "Atto 2").commit()
        AracKimligi.algilananAyarla(null)
        File(standIns.server.dir, "dosya/arac3b/manifest.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"bicim":1,"paketler":[{"kimlik":"atto-2","dosya":"atto-2-v1.zip","sha256":"${"a".repeat(64)}","bayt":10,"surum":1}]}""")
        // An earlier start's catalog and yolda check are forgotten.
        PackManager.manifestState.value = emptyMap()
        PackManager.lastMark = Long.MIN_VALUE / 2
        baslat()
        // The car's model pack is marked not installed and the catalog is fetched; it lists no on-road extra for the
        // pack, so the yolda check fetches the catalog again.
        bekle { PackManager.packageMap.value["atto-2"] == NotInstalled && "atto-2" in PackManager.manifestMap.value && istekSayisi("arac3b/manifest.json") >= 2 }
    }

    /** The texts of the status screen's charge card as it is drawn now. */
    private fun sarjKarti(): List<String> {
        val sahne = ImageComposeScene(520, 300, Density(1.5f)) { ChargeSessionCard(null, System.currentTimeMillis()) }
        try {
            sahne.render(0L)
            val metinler = mutableListOf<String>()
            fun gez(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { metinler += it.text }
                n.children.forEach { gez(it) }
            }
            sahne.semanticsOwners.forEach { gez(it.unmergedRootSemanticsNode) }
            return metinler
        } finally {
            sahne.close()
        }
    }

    @Test
    fun theCarRecordersFolderIsScanned() {
        @Suppress("UNCHECKED_CAST")
        val durum = StorageCleaner::class.java.getDeclaredField("stateFlow").apply { isAccessible = true }.get(null) as MutableStateFlow<CacheStatus>
        durum.value = CacheStatus(0L, false, false, 0, 0L, 0L, 0L, 0L, 0, 0L, false)
        baslat()
        // The cleanup loop's first pass scans the storage even outside standby.
        bekle { StorageCleaner.stateReader.value.timestampMs > 0L }
    }

    @Test
    fun aRecordingOnDiskIsListedAfterTheStart() {
        val dizin = File(app.filesDir, "Torvetro/.torvetro/kayit").apply { mkdirs() }
        File(dizin, "k1.mp4").writeText("v")
        File(dizin, "k1.json").writeText("{}")
        RecordingStore.scope.value = emptyList()
        baslat()
        bekle { RecordingStore.Kayitlar.value.any { it.ad == "k1" } }
    }

    @Test
    fun aLocalControlSessionPastItsEndIsClosed() {
        val yerel = app.getSharedPreferences("yerel_kontrol", 0)
        val simdi = System.currentTimeMillis()
        yerel.edit().putString("asama", "sahip").putLong("bas", simdi - 60_000L).putLong("bitis", simdi - 1_000L).commit()
        baslat()
        bekle { yerel.getString("asama", null) == null }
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

    @Test
    @Config(qualifiers = "w1280dp-h720dp-hdpi") // a head unit's 1920 x 1080 screen
    fun theBarWindowShowsTheSavedShortcutsAsTilesAndATapGoesThroughTheLicenceGate() {
        ShadowSettings.setCanDrawOverlays(true)
        DeviceStateCache.clearCaches()
        kur("com.ornek.harita")
        val kisayollar = listOf(Shortcut(code = "ana", type = "ekran", target = "torvetro"),
            Shortcut(code = "fan", type = "komut", target = "klimaFan", value = 3),
            Shortcut(code = "harita", type = "uygulama", target = "com.ornek.harita", name = "Harita"))
        ClimateShortcuts.save(app, BottomBarSettings(shortcuts = kisayollar))
        baslat()
        val pencereler = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        // The bar's window stands at the bottom (another overlay, such as a trip summary, may be up too).
        fun cubukPenceresi() = pencereler.views.singleOrNull { (it.layoutParams as WindowManager.LayoutParams).gravity == Gravity.BOTTOM }
        bekle { cubukPenceresi() != null }
        val pencere = cubukPenceresi() as ComposeView
        val cubuk = SceneProbe(pencere, "AltCubukPenceresi")
        cubuk.frame()
        val metinler = cubuk.texts()
        // The three tiles stand beside the fixed buttons (the settings button among them).
        assertTrue(metinler.toString(), metinler.containsAll(kisayollar.map(ClimateShortcuts::labelFor) + localize("ae.cb.ayarlar")))
        // The window is as tall as the bar, not the screen.
        assertTrue(pencere.scene!!.semanticsOwners.single().rootSemanticsNode.size.height < app.resources.displayMetrics.heightPixels / 4)
        // A bad code stays refused (its message also replaces one an earlier test left).
        assertFalse(runBlocking { ClimateShortcuts.execute(app, Shortcut(code = "kod yok!", type = "ekran", target = "torvetro")) })
        cubuk.tap(ClimateShortcuts.labelFor(kisayollar[1]))
        bekle { ClimateShortcuts.messageFlow.value == localize("sk.lisans") }
    }

    /** Installs the app [paket] on the device, switched on or off. */
    private fun kur(paket: String, acik: Boolean = true) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = paket
        applicationInfo = ApplicationInfo().apply { packageName = paket; flags = ApplicationInfo.FLAG_INSTALLED; enabled = acik }
    })
}
