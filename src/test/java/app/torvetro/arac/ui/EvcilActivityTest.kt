package app.torvetro.arac.ui

import android.content.Intent
import android.view.WindowManager
import app.input.localize
import app.testing.SceneProbe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Pet mode: its screen stays on over the lock screen, and its "away since" time survives the screen being recreated. */
@RunWith(RobolectricTestRunner::class)
class EvcilActivityTest {
    @Test
    fun staysOnOverTheLockScreenAndKeepsItsStartWhenRecreated() {
        val controller = Robolectric.buildActivity(EvcilActivity::class.java).setup()
        val ilk = controller.get()
        assertTrue(shadowOf(ilk).showWhenLocked)
        assertTrue(ilk.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        val baslangic = ilk.intent.getLongExtra("baslangic", -1L)
        assertTrue(baslangic > 0L)

        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        Thread.sleep(5)
        controller.recreate()
        assertNotSame(ilk, controller.get())
        assertEquals(baslangic, controller.get().intent.getLongExtra("baslangic", -1L))
        controller.destroy()
    }

    @Test
    fun countsFromTheStartItIsGiven() {
        val baslangic = System.currentTimeMillis() - 25 * 60_000L
        val intent = Intent(RuntimeEnvironment.getApplication(), EvcilActivity::class.java).putExtra("baslangic", baslangic)
        val controller = Robolectric.buildActivity(EvcilActivity::class.java, intent).setup()
        assertEquals(baslangic, controller.get().intent.getLongExtra("baslangic", -1L))
        val ekran = SceneProbe(controller.get())
        ekran.frame()
        val gecen = localize("ev.ayrildi", "sure" to localize("sure.dk", "n" to 25L))
        assertTrue("no '$gecen' in ${ekran.texts()}", ekran.texts().any { it.endsWith(gecen) })
        controller.destroy()
    }
}
