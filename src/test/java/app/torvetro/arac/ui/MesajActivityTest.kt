package app.torvetro.arac.ui

import android.content.Intent
import android.os.Looper
import androidx.activity.compose.ComposeHost
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import app.climate.theme.CarColorPalette
import app.climate.theme.text
import app.recording.AppScreens
import app.testing.SceneProbe
import app.torvetro.ui2.ThemeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A message sent to the parked car: its screen opens over the lock screen with the text and time, and a newer message replaces it. */
@RunWith(RobolectricTestRunner::class)
class MesajActivityTest {
    @Test
    fun messageOpensItsScreenAndANewerOneReplacesIt() {
        val app = RuntimeEnvironment.getApplication()
        val before = System.currentTimeMillis()
        AppScreens.openMessageActivity(app, 1_700_000_000_000L, "Arabaya geliyorum")
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MesajActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(MesajActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertSame(activity, MesajActivity.instance!!.get())
        assertEquals("Arabaya geliyorum", activity.mesajMetni)
        assertEquals(1_700_000_000_000L, activity.mesajZamani)
        assertTrue(MesajActivity.lastIntentTime >= before) // what the cloud command waits for
        assertTrue(shadowOf(activity).showWhenLocked && shadowOf(activity).turnScreenOn)
        assertNotNull(ComposeHost.render(activity))

        AppScreens.openMessageActivity(app, 1_700_000_060_000L, "Beş dakika")
        controller.newIntent(shadowOf(app).nextStartedActivity)
        assertEquals("Beş dakika", activity.mesajMetni)
        assertEquals(1_700_000_060_000L, activity.mesajZamani)
        controller.destroy()
        assertNull(MesajActivity.instance)
    }

    /** The message has no colour of its own (displayStyle): on the dark screen it takes the theme's text colour. */
    @Test
    fun theMessageIsDrawnInTheThemesTextColour() {
        val app = RuntimeEnvironment.getApplication()
        AppScreens.openMessageActivity(app, 1_700_000_000_000L, "Arabaya geliyorum")
        val controller = Robolectric.buildActivity(MesajActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val probe = SceneProbe(controller.get())
        probe.frame()
        val layouts = mutableListOf<TextLayoutResult>()
        probe.nodes().first { it.first == "Arabaya geliyorum" }.second.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val palette = if (ThemeManager.lightFlow.value) CarColorPalette.dayPalette else CarColorPalette.nightPalette
        assertEquals(palette.text, layouts.single().layoutInput.style.color)
        controller.destroy()
    }
}
