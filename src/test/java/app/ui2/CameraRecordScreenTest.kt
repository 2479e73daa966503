package app.ui2

import androidx.activity.ComponentActivity
import androidx.activity.compose.ComposeHost
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerEventType
import app.climate.theme.CarColorPalette
import app.climate.theme.Screen
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.climate.theme.renderSectionByType
import app.input.localize
import app.testing.SceneProbe
import app.theme.AppTheme
import app.torvetro.arac.byd.KameraKaydi
import app.torvetro.ui.CameraChannel
import app.torvetro.ui.ContentCard
import app.torvetro.ui.SearchSheetContent
import app.torvetro.ui.SettingsSectionBuilder
import app.torvetro.ui.buildScreens
import app.trip.CarSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Car cameras (jobs 18, 19): on the classic home's KOKPIT tab the status screen's bottom bar holds the
 * parked dock's tiles (DockContent); its camera tile opens the camera panel, whose body is the
 * first commit's CameraRecordScreen (steps, tabs, preview status); "km.kaydet" asks KameraKaydi to record,
 * and the panel shows why it refuses while no car reading is at hand.
 */
@RunWith(RobolectricTestRunner::class)
class CameraRecordScreenTest {
    @Test
    fun cameraTileOpensThePanelAndSaveAsksTheRecorder() {
        val simdi = System.currentTimeMillis()
        val anlik = mutableStateOf<CarSnapshot?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(simdi), null, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { AppTheme.ThemedContent { renderSectionByType(Screen.KOKPIT, ekran) } }
        val sahne = SceneProbe(act)
        sahne.frame()
        sahne.tap(localize("ya.dock.canliIzle"))
        val metinler = sahne.texts()
        assertTrue(metinler.toString(), localize("km.baslik") in metinler && localize("km.dordu") in metinler)
        assertTrue(metinler.toString(), localize("km.kayitlar") in metinler && localize("dc.baslik") in metinler)
        sahne.tap(localize("km.kaydet"))
        sahne.frame()
        val hata = KameraKaydi.durum.value.sonHata
        assertEquals("veriYok", hata)
        assertTrue(sahne.texts().toString(), localize("dc.veriYok") in sahne.texts())
    }

    /**
     * The sentry settings page (the settings sheet's SettingsSectionBuilder 11, under its note "ka.nobetNot") lists its
     * four rows one under the other, and a finger on the first row opens that row's page (detection).
     */
    @Test
    fun sentrySettingsRowsStandOneUnderTheOther() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val anlik = mutableStateOf<CarSnapshot?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(0L), null, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
        val yigin = mutableStateOf(emptyList<Any>())
        val menu = CameraChannel(ekran, act, {}, { yigin.value = yigin.value + it }, { yigin.value = yigin.value - it })
        act.setContent {
            SearchSheetContent(
                mutableStateOf(true), null, CarColorPalette.darkPalette, {}, {}, remember { FocusRequester() }, {}, false,
                yigin, mutableStateOf(""), mutableStateOf(false), mutableStateOf(null), mutableStateOf(false), menu,
                hashMapOf(), buildScreens(act, ekran), mutableStateOf("aracim"), ekran,
            )
        }
        SettingsSectionBuilder(11).invoke(menu)
        val sayfa = SceneProbe(act)
        sayfa.frame()
        val satirlar = listOf("ay.s.algila", "ay.s.alan", "ay.s.guvenliyer", "ay.s.nobetuyari")
            .map { k -> sayfa.nodes().first { it.first == localize(k) }.second.boundsInRoot }
        satirlar.zipWithNext().forEach { (ust, alt) -> assertTrue("$ust, $alt", ust.bottom <= alt.top) }
        val sahne = ComposeHost.scene(act)!!
        sahne.sendPointerEvent(PointerEventType.Press, satirlar[0].center)
        sahne.sendPointerEvent(PointerEventType.Release, satirlar[0].center)
        sayfa.frame()
        assertEquals(localize("ay.s.algila"), (yigin.value.last() as ContentCard).title)
    }
}
