package app.dashboard

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.dial.CarDashboard
import app.dial.DialFile
import app.dial.DialParser
import app.dial.KadranUnit
import app.dial.rememberDialFile
import app.testing.withCarOnTheDial
import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.ui2.LightMode
import app.torvetro.ui2.ThemeManager
import dial.DialStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDisplayManager
import ui.DialImportTask
import java.io.File
import java.time.Duration

/**
 * Job 12: the dial side binds the bridge service and receives the state it publishes (ConfigMessageHandler);
 * the dial screen shows the car's speed, gear, charge and range from the bridge's flows.
 */
@RunWith(RobolectricTestRunner::class)
class KadranBridgeTest {
    @Test
    fun dialSideShowsTheCarStateTheBridgePublishes() = withCarOnTheDial(62.0) {
        assertNotNull("the dial side got no state", KadranBridge.mainStateView.value)
        assertNotNull(KadranBridge.sessionInfo)
        // The frame time is on the clock the stale check (bayatMonitor) ages it with.
        assertTrue(SystemClock.elapsedRealtime() - KadranBridge.frameTimeView.value in 0L..3_000L)
        // The dial screen as KadranActivity sets it.
        fun metinler(): List<String> {
            val sahne = ImageComposeScene(1920, 720, Density(1.5f)) {
                CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) { DefaultPaintHolder.defaultPaint.invoke(currentComposer, 0) }
            }
            val metinler = mutableListOf<String>()
            try {
                sahne.render(0L)
                fun gez(n: SemanticsNode) {
                    n.config.getOrNull(SemanticsProperties.Text)?.forEach { metinler += it.text }
                    n.children.forEach { gez(it) }
                }
                sahne.semanticsOwners.forEach { gez(it.unmergedRootSemanticsNode) }
            } finally {
                sahne.close()
            }
            return metinler
        }
        // The default design (UFUK) shows the speed and the gear.
        assertTrue(metinler().containsAll(listOf(GaugeUi.formatDecimal(0, 62.0), "D")))
    }

    /**
     * Job 17: a dial file left in the "kadranlar" folder is imported as the start imports it, chosen in the
     * dial settings and drawn with the dial side's live readings: its ring on the speed runs to 57 of 200 and
     * its text shows the charge, as the same design with the charge written in draws it.
     */
    @Test
    fun aDialFileImportedAndChosenIsDrawnWithTheLiveReadings() = withCarOnTheDial(57.0) {
        val app = RuntimeEnvironment.getApplication()
        val tasarim = tasarim(halka, """{"type":"text","x":1400,"y":450,"size":28,"fill":"#FFFFFF","value":"battery"}""")
        File(app.getExternalFilesDir("kadranlar")!!, "iki.json").writeText(tasarim)
        iceAktar(app)
        val ayar = DialSettings().copy(community = DialStorage.idFor(tasarim))
        // The live readings: the state with the frame's speed, power, signals and brake.
        val canli = KadranBridge.gaugeStyle.value.let { f ->
            KadranBridge.gaugeData.value.copy(speed = f.speedKmh, powerKw = f.powerKw, leftSignal = f.leftSignal, rightSignal = f.rightSignal, brake = f.brake)
        }
        val raporlar = mutableListOf<Rect>()
        val pano = pikseller(app) {
            rememberDialFile(ayar)?.let { CarDashboard.Dashboard(it, canli, false, true, null, KadranUnit.TUM, { r -> raporlar += r }) }
        }
        // From the start: the settings saved as the dial picker saves them reach the dial screen over the bridge,
        // which draws the same picture.
        // The dial screen draws by the app's day/night flag, which follows the clock in "otomatik": night is set, as the
        // picture above is drawn by night.
        ThemeManager.saveKip(app, LightMode.GECE)
        try {
            KadranSettings.save(app, ayar)
            val son = System.currentTimeMillis() + 10_000L
            while (CameraChannel.dashboard.value?.dial != ayar && System.currentTimeMillis() < son) Thread.sleep(50L)
            assertTrue(pikseller(app) { DefaultPaintHolder.defaultPaint.invoke(currentComposer, 0) }.contentEquals(pano))
            // On the cluster display (240 dpi, 1.5 px a dp) its texts keep their sizes in design pixels, as its shapes do:
            // the size-160 speed is drawn as at one px a sp, not half as large again.
            assertTrue(pikseller(app, 1.5f) { DefaultPaintHolder.defaultPaint.invoke(currentComposer, 0) }.contentEquals(pano))
        } finally {
            ThemeManager.saveKip(app, LightMode.DEFAULT)
        }
        val yazili = DialParser.parse(tasarim(halka, """{"type":"text","x":1400,"y":450,"size":28,"fill":"#FFFFFF","text":"${formatPercent(80f)}"}""")).dosya!!
        val ornek = pikseller(app) { CarDashboard.Dashboard(yazili, canli, false, true, null, KadranUnit.TUM, {}) }
        // By night the design's ground is its night colour (the one DialParser checks the contrast against).
        assertEquals(Color(0xFF050608).toArgb(), pano[5 * 1920 + 5])
        // The charge text is drawn (white on the dark ground) and reads as the written charge.
        assertTrue((1400 until 1480).any { x -> (440 until 470).any { y -> pano[y * 1920 + x] == Color.White.toArgb() } })
        assertTrue(pano.contentEquals(ornek))
        // The ring (centre 400,450, radius 120, starting lower left) is lit 30° in, not 150° in.
        fun halkada(derece: Double) = Math.toRadians(135.0 + derece).let { a ->
            pano[(450 + 120 * Math.sin(a)).toInt() * 1920 + (400 + 120 * Math.cos(a)).toInt()]
        }
        assertEquals(Color.Green.toArgb(), halkada(30.0))
        assertEquals(pano[5 * 1920 + 5], halkada(150.0))
        // No map or app window: the rect reported is the empty one.
        assertEquals(listOf(Rect.Zero), raporlar.distinct())
    }

    /** A design with an unknown part kind is refused by the import (its error report says so); neither it nor an id with no file is drawn. */
    @Test
    fun aDialFileTheImportRefusesOrWithoutAFileIsNotDrawn() {
        val app = RuntimeEnvironment.getApplication()
        val bozuk = tasarim("""{"type":"needle","x":400,"y":450}""")
        val klasor = app.getExternalFilesDir("kadranlar")!!
        File(klasor, "bilinmeyen.json").writeText(bozuk)
        iceAktar(app)
        assertTrue(File(klasor, "bilinmeyen.hatalar.txt").readText().contains("unknown_type"))
        for (id in listOf(DialStorage.idFor(bozuk), "0123456789abcdef")) {
            var dosya: DialFile? = null
            var okundu = false
            pikseller(app) {
                dosya = rememberDialFile(DialSettings().copy(community = id))
                okundu = true
            }
            assertTrue(okundu)
            assertNull(dosya)
        }
    }

    /**
     * The dial's session monitor, started as KadranActivity starts it, leaves the dial open while the helper runs
     * this app on the cluster and closes the session once when another app is chosen there.
     */
    @Test
    fun theDialSessionClosesOnceWhenAnotherAppIsChosenOnTheCluster() = withCarOnTheDial(57.0) { app ->
        var kapanis = 0
        val kapsam = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        DialStateMonitor(kapsam, { true }, { kapanis++ }, {}).start()
        /** The helper runs [paket] on the cluster; the monitor gets the packet and 30 s pass (past the opening window). */
        fun kumeyeAl(paket: String) {
            GaugeAssistController.helperState.value = ConnectionState(connected = true, mode = "uygulama", packageName = paket)
            val son = System.currentTimeMillis() + 10_000L
            while (KadranBridge.mainStateView.value?.packet != paket && System.currentTimeMillis() < son) Thread.sleep(50L)
            assertEquals(paket, KadranBridge.mainStateView.value?.packet)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        }
        try {
            kumeyeAl(app.packageName)
            assertEquals(0, kapanis)
            kumeyeAl("com.ornek.harita")
            assertTrue(KadranBridge.mainStateView.value!!.selectionOutside)
            assertEquals(1, kapanis)
            kumeyeAl("com.ornek.muzik")
            assertEquals(1, kapanis)
        } finally {
            kapsam.cancel()
            GaugeAssistController.helperState.value = ConnectionState()
        }
    }

    /** The dial's presentation on the cluster display is dismissed when its session closes (another app chosen there). */
    @Test
    fun theDialPresentationIsDismissedWhenItsSessionCloses() = withCarOnTheDial(57.0) { app ->
        val ekran = ShadowDisplayManager.addDisplay("w1280dp-h480dp-hdpi")
        // Frames come as the clock is moved (the dial's frame monitor asks for every next one).
        ShadowChoreographer.setPaused(true)
        /** The helper runs [paket] on the cluster; the presentation's monitor gets the packet on its next refresh. */
        fun kumeyeAl(paket: String) {
            GaugeAssistController.helperState.value = ConnectionState(connected = true, mode = "uygulama", packageName = paket)
            val son = System.currentTimeMillis() + 10_000L
            while (KadranBridge.mainStateView.value?.packet != paket && System.currentTimeMillis() < son) Thread.sleep(50L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }
        try {
            assertTrue(PresentationManager.showOnDisplay(app, ekran, true))
            val sunum = PresentationManager.activePresentation!!
            kumeyeAl(app.packageName)
            assertTrue(sunum.isShowing)
            kumeyeAl("com.ornek.harita")
            assertEquals(listOf(false, "oturum"), listOf(sunum.isShowing, sunum.closeReason))
        } finally {
            PresentationManager.activePresentation?.dismiss()
            PresentationManager.shown = false
            GaugeAssistController.helperState.value = ConnectionState()
        }
    }

    /** A ring on the speed, 0 to 200 km/h over 270°. */
    private val halka = """{"type":"ring","center":[400,450],"radius":120,"width":20,"start":-135,"sweep":270,""" +
        """"value":"speed","from":[0,200],"color":"#00FF00"}"""

    /** A design on the dial's ground with the speed, gear and signals every design needs, and [parcalar]. */
    private fun tasarim(vararg parcalar: String) = """{"torvetro_dial":1,"name":"Iki","background":"${'$'}background","parts":[""" +
        """{"type":"text","x":960,"y":250,"size":160,"value":"speed"},""" +
        """{"type":"text","x":960,"y":450,"size":60,"value":"gear"},""" +
        """{"type":"signal","side":"left","x":300,"y":200,"size":60},""" +
        """{"type":"signal","side":"right","x":1500,"y":200,"size":60}""" + parcalar.joinToString("") { ",$it" } + "]}"

    /** The designs in the "kadranlar" folder imported as the start imports them (StartupSuspend). */
    @Suppress("UNCHECKED_CAST")
    private fun iceAktar(app: Context) {
        runBlocking { withContext(Dispatchers.IO, DialImportTask(app, null) as suspend CoroutineScope.() -> Any?) }
    }

    /** The ARGB pixels of [content] on a 1920x720 screen of [density], after its effects ran. */
    private fun pikseller(app: Context, density: Float = 1f, content: @Composable () -> Unit): IntArray {
        val sahne = ImageComposeScene(1920, 720, Density(density)) { CompositionLocalProvider(LocalContext provides app) { content() } }
        try {
            sahne.render(0L)
            return sahne.render(16_000_000L).toComposeImageBitmap().toPixelMap().buffer
        } finally {
            sahne.close()
        }
    }
}
