package app.torvetro.arac.altcubuk

import app.climate.ui.ClimateShortcuts
import app.climate.ui.Shortcut
import app.input.localize
import app.testing.SceneProbe
import app.torvetro.arac.durum.OnPlanDurumu
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Bottom bar: the manifest's AltCubukActivity comes up in front, lists the bar's shortcuts,
 * and a tap runs one, which the licence gate refuses while no licence verifies.
 */
@RunWith(RobolectricTestRunner::class)
class AltCubukActivityTest {
    @Test
    fun listsTheShortcutsAndATapRunsOneThroughTheLicenceGate() {
        val controller = Robolectric.buildActivity(AltCubukActivity::class.java).setup()
        val etkinlik = controller.get()
        assertTrue(OnPlanDurumu.onde)
        val kisayol = Shortcut(type = "ekran", target = "torvetro")
        ClimateShortcuts.save(etkinlik, ClimateShortcuts.settingsFlow.value.copy(shortcuts = listOf(kisayol)))
        val ekran = SceneProbe(etkinlik)
        ekran.frame()
        assertTrue(ekran.texts().toString(), localize("ay.s.torvetroCubugu") in ekran.texts())
        ekran.tap(ClimateShortcuts.labelFor(kisayol))
        ekran.frame()
        assertTrue(ekran.texts().toString(), localize("sk.lisans") in ekran.texts())
        controller.pause()
        assertFalse(OnPlanDurumu.onde)
        controller.destroy()
    }
}
