package app.ui2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.climate.theme.Screen
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.climate.theme.renderSectionByType
import app.input.localize
import app.testing.SceneProbe
import app.theme.AppTheme
import app.torvetro.arac.byd.KameraKaydi
import app.trip.CarSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Car cameras: on the classic home's KOKPIT tab the status screen's bottom bar holds the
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
}
