package app.torvetro.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import app.climate.theme.CarColorPalette
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.consumption.ui.BydScreens
import app.input.localize
import app.testing.SceneProbe
import app.trip.CarSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Climate (job 42): the climate card shows the page's A/C state and target temperature; a tap on the
 * temperature opens the climate panel (MultiActionFunction 13), a tap on the A/C button sends its command.
 * No line of the tree draws the card (the home board's climate card is not in the tree): the test builds
 * it as that card would.
 */
@RunWith(RobolectricTestRunner::class)
class ClimateControlTest {
    @Test
    fun temperatureTapOpensTheClimatePanelAndTheAcButtonSends() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val panelAcildi = mutableListOf<Any>()
        val anlik = mutableStateOf<CarSnapshot?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(0L), null, ScreenPanel({}, { panelAcildi += it }), false, { _, _ -> }, {}, {})
        val sayfa = PageStateHolder()
        sayfa.ignitionState.value = true
        act.setContent {
            Column {
                climateControl(22.0, CardKind.BUYUK, sayfa, "klimaKapat", ekran, act, "klimaSicaklik",
                    CarColorPalette.darkPalette, null, localize("ya.klima"), "hava").invoke(this)
            }
        }
        val kart = SceneProbe(act)
        kart.frame()
        assertTrue(kart.texts().toString(), localize("dz.klimaKapat") in kart.texts())
        kart.tap(BydScreens.formatTemperature(22.0))
        assertEquals(1, panelAcildi.size)
        kart.tap(localize("dz.klimaKapat"))
        assertTrue(sayfa.pageMessage.value != null)
    }
}
