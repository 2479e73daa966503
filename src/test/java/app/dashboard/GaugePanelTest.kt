package app.dashboard

import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import app.consumption.ui.BydScreens
import app.testing.SceneProbe
import app.testing.dialScreenTexts
import app.testing.withCarOnTheDial
import app.util.LocaleTable
import i18n.Texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 12: the dial screen draws the design its settings name (GaugePanel → KadranContent), with the car's live readings from the bridge. */
@RunWith(RobolectricTestRunner::class)
class GaugePanelTest {
    @Test
    fun eachDesignIsDrawnWithTheLiveReadings() = carInDAt57 { app ->
        val drawn = StringCallback.entries.associateWith { texts(app, DialSettings(it)) }
        val power = Texts.get("kdn.guc")
        assertTrue(drawn.toString(), drawn.getValue(StringCallback.UFUK).containsAll(listOf("57", power)))
        // Daybreak is the horizon scene's light: the dial draws it with the horizon design.
        assertEquals(drawn[StringCallback.UFUK], drawn[StringCallback.SAFAK])
        assertTrue(drawn.toString(), drawn.getValue(StringCallback.KRONOGRAF).containsAll(listOf("ROADMATE", "D")))
        assertEquals(listOf("57", "D"), drawn[StringCallback.AKIS])
        assertTrue(drawn.toString(), drawn.getValue(StringCallback.KANAT).containsAll(listOf("57", formatPercent(80f))))
        val yalin = drawn.getValue(StringCallback.YALIN)
        assertTrue(drawn.toString(), yalin.containsAll(listOf("57", BydScreens.speedUnit().uppercase(), LocaleTable.text("kdn.batarya"))))
        // The power label and the brand mark are the horizon's and the chronograph's own.
        assertEquals(listOf(StringCallback.UFUK, StringCallback.SAFAK), drawn.filterValues { power in it }.keys.toList())
        assertEquals(listOf(StringCallback.KRONOGRAF), drawn.filterValues { "ROADMATE" in it }.keys.toList())
    }

    @Test
    fun settingsNamingAMissingDialFileAreDrawnByTheirDesign() = carInDAt57 { app ->
        val design = DialSettings(StringCallback.KANAT)
        assertEquals(texts(app, design), texts(app, design.copy(community = "silinmis-kadran")))
    }

    /** The chronograph's red brake label stands while the brake is pressed, not while the left indicator blinks. */
    @Test
    fun theChronographsBrakeLabelFollowsTheBrake() {
        val app = RuntimeEnvironment.getApplication()
        fun drawn(data: GaugeData): List<String> {
            val scene = ImageComposeScene(1920, 720, Density(1.5f)) {
                CompositionLocalProvider(LocalContext provides app) { DashboardScreen(data, emptySet(), false, false) }
            }
            try {
                scene.render(0L)
                return SceneProbe({ scene }, "kronograf").texts()
            } finally {
                scene.close()
            }
        }
        val brake = Texts.get("kdn.fren")
        assertEquals(listOf(false, true), listOf(brake in drawn(GaugeData(leftSignal = true)), brake in drawn(GaugeData(brake = true))))
    }

    /** Runs [check] with the car in D at 57 km/h on the dial side. */
    private fun carInDAt57(check: (Application) -> Unit) = withCarOnTheDial(57.0, check)

    /** The texts of the dial screen once the bridge has published [settings], saved as the dial settings screen saves them. */
    private fun texts(app: Application, settings: DialSettings): List<String> {
        KadranSettings.save(app, settings)
        return dialScreenTexts(app, settings)
    }
}
