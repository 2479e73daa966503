package app.commands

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
import app.trip.CarEvent
import app.trip.CarSnapshot
import app.trip.EventStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Dashboard tabs (job 2) and the event log (job 11): the GUVENLIK tab draws the security tab with
 * its tiles and, in its right column, the status timeline listing the car's events (a gear change
 * by its letter); a tap on the screen warning tile switches the warning on.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTabScreenTest {
    @Test
    fun securityTabShowsTheTimelineAndTheWarningTileSwitches() {
        val context = RuntimeEnvironment.getApplication()
        val simdi = System.currentTimeMillis()
        EventStore.addEvents(context, listOf(CarEvent(simdi - 60_000L, "kapi1", 1), CarEvent(simdi - 30_000L, "vites", 2, 1)))
        val sekme = guvenlik(simdi)
        val metinler = sekme.texts()
        assertTrue(metinler.toString(), localize("ge.son24") in metinler)
        val kapiSatiri = localize("kapi.1") + ": " + localize("ya.acik")
        assertTrue(metinler.toString(), kapiSatiri in metinler)
        // A gear change is listed by the gear's letter (R), not the car's code 2.
        assertTrue(metinler.toString(), localize("ya.vites") + ": R" in metinler)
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

    /** The GUVENLIK tab as the program draws it, at [simdi]. */
    private fun guvenlik(simdi: Long): SceneProbe {
        val anlik = mutableStateOf<CarSnapshot?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(simdi), null, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { AppTheme.ThemedContent { renderSectionByType(Screen.GUVENLIK, ekran) } }
        return SceneProbe(act).also { it.frame() }
    }
}
