package app.commands

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import app.climate.theme.Screen
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.climate.theme.renderSectionByType
import app.input.localize
import app.testing.SceneProbe
import app.theme.AppTheme
import app.trip.CarEvent
import app.trip.CarSnapshot
import app.trip.EventStore
import app.trip.RecordingStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Dashboard tabs and the event log: the GUVENLIK tab draws the security tab with
 * its tiles and, in its right column, the status timeline listing the car's events (a gear change
 * by its letter, the charge cable and charging in words); a tap on the screen warning tile switches the warning on.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTabScreenTest {
    @Test
    fun securityTabShowsTheTimelineAndTheWarningTileSwitches() {
        val context = RuntimeEnvironment.getApplication()
        val simdi = System.currentTimeMillis()
        EventStore.addEvents(context, listOf(CarEvent(simdi - 60_000L, "kapi1", 1), CarEvent(simdi - 30_000L, "vites", 2, 1),
            CarEvent(simdi - 20_000L, "sarjSoketi", 2, 1), CarEvent(simdi - 10_000L, "sarjDurumu", 1, 0)))
        val sekme = guvenlik(simdi)
        val metinler = sekme.texts()
        assertTrue(metinler.toString(), localize("ge.son24") in metinler)
        val kapiSatiri = localize("kapi.1") + ": " + localize("ya.acik")
        assertTrue(metinler.toString(), kapiSatiri in metinler)
        // A gear change is listed by the gear's letter (R), not the car's code 2.
        assertTrue(metinler.toString(), localize("ya.vites") + ": R" in metinler)
        // The cable and charging in words (an AC cable plugged in, charging started), not the car's codes.
        assertTrue(metinler.toString(), localize("ky.kabloAc") in metinler && localize("ky.sarjBasladi") in metinler)
        assertTrue(metinler.toString(), localize("karo.kapali") in metinler)
        sekme.tap(localize("ge.ekranUyarisi"))
        assertTrue(context.getSharedPreferences("torvetro", 0).getBoolean("nobetEkranUyarisi", false))
        assertTrue(sekme.texts().toString(), localize("karo.acik") in sekme.texts())
    }

    /** The security tab's "watch live" button opens the camera panel (CameraPanel, as the dock's camera tile does). */
    @Test
    fun watchLiveOpensTheCameraPanel() {
        val sekme = guvenlik(System.currentTimeMillis())
        sekme.tap(localize("ge.canliIzle"))
        assertTrue(sekme.texts().toString(), localize("km.baslik") in sekme.texts() && localize("km.dordu") in sekme.texts())
    }

    /**
     * The sentry settings tile ("kk.nobetGir": what, sensitivity, area, safe places) opens the detection panel, as the
     * parking card's "kk.nobetGir" link does (KartActionDispatcher 5).
     */
    @Test
    fun sentrySettingsTileOpensTheDetectionPanel() {
        val sekme = guvenlik(System.currentTimeMillis())
        sekme.tap(localize("kk.nobetGir"))
        assertTrue(sekme.texts().toString(), localize("na.baslik") in sekme.texts() && localize("gy.gir") in sekme.texts())
    }

    /**
     * With three recordings on disk, the "km.kayitlar" button opens them in a side panel (YanPanel) under the button's
     * title with its close button, each by its name (no "yko.sonKayit" header); the close button shuts it.
     */
    @Test
    fun recordingsOpenInAFramedPanel() {
        val context = RuntimeEnvironment.getApplication()
        val dizin = File(context.filesDir, "Torvetro/.torvetro/kayit").apply { mkdirs() }
        val adlar = listOf("k1", "k2", "k3")
        adlar.forEachIndexed { i, ad ->
            File(dizin, "$ad.mp4").writeText("v")
            File(dizin, "$ad.json").writeText("{\"baslangicMs\": ${1_700_000_000_000L + i * 60_000L}}")
        }
        RecordingStore.refreshRecordings(context)
        val sekme = guvenlik(System.currentTimeMillis())
        sekme.tap(localize("km.kayitlar"))
        val metinler = sekme.texts()
        assertTrue(metinler.toString(), metinler.count { it == localize("km.kayitlar") } == 2 && localize("genel.kapat") in metinler)
        assertTrue(metinler.toString(), metinler.containsAll(adlar) && localize("yko.sonKayit") !in metinler)
        sekme.tap(localize("genel.kapat"))
        assertTrue(sekme.texts().toString(), adlar.none { it in sekme.texts() })
    }

    /** With twelve recordings on disk the panel's list scrolls: the oldest one, below the panel's height, is on screen once scrolled to. */
    @Test
    fun recordingsPanelScrollsToTheOldest() {
        val sekme = kayitlarPaneli()
        fun enEski() = sekme.nodes().first { it.first == "r1" }.second
        generateSequence(enEski()) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config }
            ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f) }
        // The scroll is animated over the next frames (real time): up to two seconds of them.
        val bitis = System.currentTimeMillis() + 2_000
        while (enEski().boundsInRoot.height == 0f && System.currentTimeMillis() < bitis) sekme.frame()
        assertTrue(enEski().boundsInRoot.toString(), enEski().boundsInRoot.height > 0f)
    }

    /** The list takes the panel's width: a finger dragged up at the panel's right side (under the close button), beside the names, scrolls it. */
    @Test
    fun recordingsPanelScrollsFromBesideTheNames() {
        val sekme = kayitlarPaneli()
        fun enYeni() = sekme.nodes().first { it.first == "r12" }.second.boundsInRoot
        val once = enYeni()
        sekme.drag(Offset(sekme.nodes().first { it.first == localize("genel.kapat") }.second.boundsInRoot.center.x, once.center.y), Offset(0f, -300f))
        val bitis = System.currentTimeMillis() + 2_000
        while (enYeni().top == once.top && System.currentTimeMillis() < bitis) sekme.frame()
        assertTrue("$once -> ${enYeni()}", enYeni().top < once.top)
    }

    /** The GUVENLIK tab with twelve recordings (r1 the oldest, r12 the newest) on disk and its recordings panel open. */
    private fun kayitlarPaneli(): SceneProbe {
        val context = RuntimeEnvironment.getApplication()
        val dizin = File(context.filesDir, "Torvetro/.torvetro/kayit").apply { mkdirs() }
        (1..12).forEach { i ->
            File(dizin, "r$i.mp4").writeText("v")
            File(dizin, "r$i.json").writeText("{\"baslangicMs\": ${1_700_000_000_000L + i * 60_000L}}")
        }
        RecordingStore.refreshRecordings(context)
        return guvenlik(System.currentTimeMillis()).also { it.tap(localize("km.kayitlar")) }
    }

    /** The GUVENLIK tab as the program draws it, at [simdi], with the screen's panel beside it. */
    private fun guvenlik(simdi: Long): SceneProbe {
        val anlik = mutableStateOf<CarSnapshot?>(null)
        val panel = mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(simdi), null, ScreenPanel({ panel.value = null }, { panel.value = it }), false, { _, _ -> }, {}, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { AppTheme.ThemedContent { renderSectionByType(Screen.GUVENLIK, ekran); panel.value?.let { Column { it() } } } }
        return SceneProbe(act).also { it.frame() }
    }
}
