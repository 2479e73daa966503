package app.torvetro.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.ComposeHost
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.climate.theme.CarColorPalette
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.dashboard.DialSettings
import app.input.localize
import app.testing.SceneProbe
import app.testing.dialScreenTexts
import app.testing.withCarOnTheDial
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.gosterge.Handshake
import app.torvetro.ui2.ApiClient
import app.torvetro.ui2.ThemeManager
import app.trip.CarSnapshot
import app.trip.DistanceUnit
import app.trip.TemperatureUnit
import app.trip.UnitSelection
import app.trip.UnitSelectionHolder
import ekranlar.Sekme
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings rows' pages: the sheet's rows (SettingsSectionBuilder) open each through the settings sheet's menu
 * onto the sheet's stack, the sheet shows it, and a change there reaches its store.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    @Test
    fun rowsOpenTheirPagesAndChangesReachTheirStores() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val (ekran, yigin, menu) = sheet(act)
        val prefs = act.getSharedPreferences("torvetro", 0)
        prefs.edit().putStringSet("surusKararlari", setOf("video")).commit()
        val sayfa = SceneProbe(act)
        // A row the sheet lists opens its page through its own action; the others straight through the builder.
        val satirlar = buildScreens(act, ekran).flatMap { k -> k.items.flatMap { it.second } }.filterIsInstance<AdBanner>()
        val satirAdi = mapOf(2 to "ozelrenk", 3 to "dugmeStili", 4 to "bydGorunum", 5 to "dikkat", 11 to "nobet", 15 to "kalite")
        fun open(mode: Int, shown: String) {
            yigin.value = emptyList()
            satirAdi[mode]?.let { ad -> satirlar.first { it.key == ad }.ac(menu) } ?: SettingsSectionBuilder(mode).invoke(menu)
            sayfa.frame()
            assertTrue("$mode: ${sayfa.texts()}", localize(shown) in sayfa.texts())
        }
        // Custom colour, BYD view, sentry settings, recording quality, phone control, the helper.
        for ((mode, shown) in listOf(2 to "gr.ton", 4 to "bg.aciklama", 11 to "ka.nobetNot", 15 to "kk.parkYuksek",
                0 to "ys.s.telefonAlt", 12 to "yh.sifreUret")) open(mode, shown)
        open(3, "ds.aciklama")
        sayfa.tap(localize("ds.kizak"))
        assertEquals(ApiClient.KIZAK, ThemeManager.buttonStyleFlow.value)
        open(5, "sy.hatirlanan")
        sayfa.tap(localize("sy.kararlariSifirla"))
        assertFalse(prefs.contains("surusKararlari"))
        open(7, "ue.ayar.alt")
        // The page's one switch.
        var anahtar: SemanticsNode? = null
        fun bul(n: SemanticsNode) {
            if (anahtar == null && n.config.getOrNull(SemanticsProperties.ToggleableState) != null) anahtar = n
            n.children.forEach { bul(it) }
        }
        ComposeHost.scene(act)!!.semanticsOwners.forEach { bul(it.unmergedRootSemanticsNode) }
        anahtar!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(prefs.getBoolean("telefondanEkran", false))
        open(6, "bs.aciklama")
    }

    /**
     * The "Language and units" card's page ("ay.s.birim"): a tap on miles and one on °F are stored as "birimler",
     * the selection in force follows and the dial shows the car's 57 km/h as 35 mph.
     */
    @Test
    fun unitsPageSetsTheUnitsTheScreensShow() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val (ekran, _, menu) = sheet(act)
        val sayfa = SceneProbe(act)
        buildScreens(act, ekran).flatMap { k -> k.items.flatMap { it.second } }.filterIsInstance<AdBanner>().first { it.key == "birim" }.ac(menu)
        sayfa.frame()
        try {
            sayfa.tap(localize("br.u.mi") + " · " + localize("br.u.mph"))
            sayfa.tap(localize("br.u.f"))
            val secim = UnitSelection(mesafe = DistanceUnit.MIL, sicaklik = TemperatureUnit.F)
            assertEquals(secim.toJson().toString(), act.getSharedPreferences("torvetro", 0).getString("birimler", null))
            assertEquals(secim, UnitSelectionHolder.get())
            withCarOnTheDial(57.0) { app ->
                val kadran = dialScreenTexts(app, DialSettings())
                assertTrue(kadran.toString(), kadran.containsAll(listOf("35", localize("br.u.mph").uppercase())))
            }
        } finally {
            UnitSelectionHolder.set(UnitSelection())
        }
    }

    /**
     * The helper page (row 12) with the helper connected: a tap on the mirror button, one on this app's own chip and one
     * on an app reach the helper's request as "yansit" and as "uygulama" with each app's package, and the app is asked
     * for again when the helper next connects (the car started again), as the page's "Bağla" turned the helper on; a
     * disconnect from the page forgets it.
     */
    @Test
    fun helperPageChoosesTheClusterModeAndConnectingAsksForItAgain() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val harita = ComponentName("com.ornek.harita", "com.ornek.harita.Ana")
        shadowOf(act.packageManager).addActivityIfNotPresent(harita).nonLocalizedLabel = "Harita"
        shadowOf(act.packageManager).addIntentFilterForActivity(harita, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        GaugeAssistController.appContext = act.applicationContext
        GaugeAssistController.helperState.value = ConnectionState()
        // A car with a cluster the helper can use (its size code known): the page's connect buttons are enabled.
        YetenekDeposu.ayarla(null, AracYetenekProfili(gostergeBoyutKodu = 30))
        fun istek() = GaugeAssistController.helperRequest(GaugeAssistController.commandSlot.current.get())
        try {
            sheet(act)
            val sayfa = SceneProbe(act)
            sayfa.frame()
            // Opened as the update notice's path says: Phone › the helper's page.
            sayfa.tap(localize("ay.k.telefon"))
            sayfa.tap(Sekme.YARDIMCI.baslik())
            // The user connects from the page; then the helper answers.
            sayfa.tap(localize("yr.bagla"))
            GaugeAssistController.helperState.value = ConnectionState(connected = true)
            sayfa.frame()
            sayfa.tap(localize("gs.yansitDugme"))
            assertEquals("yansit", istek().getString("komut"))
            // The first chip is this app itself: the helper is asked to run it on its display.
            sayfa.tap(localize("kdk.torvetro"))
            assertEquals("uygulama app.torvetro.arac", istek().let { it.getString("komut") + " " + it.getString("paket") })
            repeat(100) { if ("Harita" !in sayfa.texts()) { Thread.sleep(20); sayfa.frame() } }
            sayfa.tap("Harita")
            assertEquals("uygulama com.ornek.harita", istek().let { it.getString("komut") + " " + it.getString("paket") })
            // The helper connects again: its first request is the remembered app.
            GaugeAssistController.commandSlot.current.set("durum")
            val anahtar = Base64.encodeToString(ByteArray(32), Base64.NO_WRAP)
            ServerSocket(GaugeAssistController.HELPER_PORT, 1, InetAddress.getLoopbackAddress()).use { yardimci ->
                thread { runCatching { GaugeAssistController.helperSession(anahtar) } }
                yardimci.accept().use { baglanti ->
                    val girdi = DataInputStream(baglanti.getInputStream())
                    val cikti = DataOutputStream(baglanti.getOutputStream())
                    val sunucu = Handshake.challenge()
                    cikti.writeUTF(sunucu)
                    val istemci = girdi.readUTF().also { girdi.readUTF() }
                    cikti.writeUTF(Handshake.proof(anahtar, "server", sunucu, istemci))
                    val ilk = JSONObject(girdi.readUTF())
                    assertEquals("uygulama com.ornek.harita", ilk.getString("komut") + " " + ilk.getString("paket"))
                }
            }
            // "yh.kes" forgets the mode ("gs.sonKipHatirlaNot").
            ClusterInstaller().disconnect()
            assertNull(act.getSharedPreferences("gosterge", 0).getString("sonKip", null))
            // The helper started again, an app on the cluster: the end of a drag on the left app margin asks for the app
            // again with the new "sol".
            GaugeAssistController.helperConnected = false
            GaugeAssistController.startHelperOnRequest()
            GaugeAssistController.helperState.value = ConnectionState(connected = true, mode = "uygulama", packageName = "com.ornek.harita")
            sayfa.frame()
            // The margins stand below the screen: the page is scrolled to them.
            var sayfaKaydirma = sayfa.nodes().first { it.first == localize("gs.sol") }.second
            while (sayfaKaydirma.config.getOrNull(SemanticsActions.ScrollBy) == null) sayfaKaydirma = sayfaKaydirma.parent!!
            sayfaKaydirma.config[SemanticsActions.ScrollBy].action!!.invoke(0f, sayfa.nodes().first { it.first == localize("gs.sol") }.second.positionInRoot.y - 500f)
            // The scroll is animated: frames until the margins stand still.
            var zuvor: Float? = null
            while (true) {
                Thread.sleep(100); sayfa.frame()
                val y = sayfa.nodes().first { it.first == localize("gs.sol") }.second.positionInRoot.y
                if (y == zuvor) break else zuvor = y
            }
            val sol = sayfa.nodes().first { it.first == localize("gs.sol") }.second.boundsInRoot
            val kaydiricilar = mutableListOf<SemanticsNode>()
            fun kaydirici(n: SemanticsNode) {
                if (n.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null) kaydiricilar += n
                n.children.forEach { kaydirici(it) }
            }
            ComposeHost.scene(act)!!.semanticsOwners.forEach { kaydirici(it.unmergedRootSemanticsNode) }
            val iz = kaydiricilar.map { it.boundsInRoot }.first { it.top >= sol.bottom }
            val onceki = GaugeAssistController.margins.value.left
            sayfa.drag(iz.center, Offset(iz.width / 4, 0f))
            val yeni = GaugeAssistController.margins.value.left
            assertTrue("$onceki -> $yeni", yeni != onceki)
            assertEquals("uygulama com.ornek.harita", istek().let { it.getString("komut") + " " + it.getString("paket") })
            assertEquals(yeni.toDouble(), istek().getDouble("sol"), 1e-6)
        } finally {
            GaugeAssistController.helperEnabled = false
            GaugeAssistController.helperConnected = false
            GaugeAssistController.helperState.value = ConnectionState()
            GaugeAssistController.requestMode("kapat", null)
            GaugeAssistController.commandSlot.current.set("durum")
            GaugeAssistController.margins.value = app.dashboard.EdgeInsets(0.08f, 0.22f, 0.12f, 0.16f)
            YetenekDeposu.ayarla(null, AracYetenekProfili())
        }
    }

    /**
     * The settings sheet composed as the app composes it, over the screen's panel (the home draws its panel under the
     * sheet); its page stack, and the menu that opens pages onto it.
     */
    private fun sheet(act: ComponentActivity): Triple<ScreenState, MutableState<List<Any>>, CameraChannel> {
        val anlik = mutableStateOf<CarSnapshot?>(null)
        val panel = mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(0L), null, ScreenPanel({ panel.value = null }, { panel.value = it }),
            false, { _, _ -> }, {}, {})
        val yigin = mutableStateOf(emptyList<Any>())
        val menu = CameraChannel(ekran, act, {}, { yigin.value = yigin.value + it }, { yigin.value = yigin.value - it })
        act.setContent {
            Box {
                panel.value?.let { Column { it() } }
                SearchSheetContent(
                    mutableStateOf(true), null, CarColorPalette.dayPalette, {}, {}, remember { FocusRequester() }, {}, false,
                    yigin, mutableStateOf(""), mutableStateOf(false), mutableStateOf(null), mutableStateOf(false), menu,
                    hashMapOf(), buildScreens(act, ekran), mutableStateOf("aracim"), ekran,
                )
            }
        }
        return Triple(ekran, yigin, menu)
    }

    /**
     * The sentry settings page (SettingsSectionBuilder 11, under its note "ka.nobetNot") lists its four rows one under
     * the other; a finger on the zones row opens the detection area's panel ("aa.baslik") over the sheet, whose close,
     * pressed where it is drawn, shuts it, and one on the first row opens that row's page (detection).
     */
    @Test
    fun sentrySettingsRowsStandOneUnderTheOther() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val (_, yigin, menu) = sheet(act)
        SettingsSectionBuilder(11).invoke(menu)
        val sayfa = SceneProbe(act)
        sayfa.frame()
        val satirlar = listOf("ay.s.algila", "ay.s.alan", "ay.s.guvenliyer", "ay.s.nobetuyari")
            .map { k -> sayfa.nodes().first { it.first == localize(k) }.second.boundsInRoot }
        satirlar.zipWithNext().forEach { (ust, alt) -> assertTrue("$ust, $alt", ust.bottom <= alt.top) }
        val sahne = ComposeHost.scene(act)!!
        fun bas(at: Offset) {
            sahne.sendPointerEvent(PointerEventType.Press, at)
            sahne.sendPointerEvent(PointerEventType.Release, at)
            sayfa.frame()
        }
        bas(satirlar[1].center)
        assertTrue(sayfa.texts().toString(), localize("aa.baslik") in sayfa.texts())
        bas(sayfa.nodes().last { it.first == localize("genel.kapat") }.second.boundsInWindow.center)
        assertFalse(sayfa.texts().toString(), localize("aa.baslik") in sayfa.texts())
        // The sheet takes taps again once the close's effects ran: a frame for them.
        sayfa.frame()
        bas(satirlar[0].center)
        assertEquals(localize("ay.s.algila"), (yigin.value.last() as ContentCard).title)
    }
}
