package app.nobet

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.compose.ComposeHost
import app.torvetro.arac.ui.UyariActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sentry screen warning: a session takes over the shown screen and opens UyariActivity; without the helper it stops. */
@RunWith(RobolectricTestRunner::class)
class SessionRunnerTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        NobetEkranKontrol.session = null
        NobetEkranKontrol.screenOutcome.set(null)
        NobetEkranKontrol.screenState.value = null
        NobetEkranKontrol.lastStartMillis = 0L
        app.getSharedPreferences("torvetro", 0).edit().putBoolean("nobetEkranUyarisi", true).putInt("uyariSuresiSn", 60).commit()
    }

    @Test
    fun shownScreenIsHandedToTheNewSessionAndItsWarningOpens() {
        val eski = "a".repeat(32)
        NobetEkranKontrol.screenState.value = eski
        NobetEkranKontrol.markEventPhase(eski, "olustu")
        val runner = Thread { SessionRunner(app, 4242L).invoke() }.apply { start() }
        val until = System.currentTimeMillis() + 2000
        while (NobetEkranKontrol.screenOutcome.get() == null && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals("calisti", NobetEkranKontrol.screenOutcome.get())
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(UyariActivity::class.java.name, intent.component!!.className)
        val token = intent.getStringExtra("nobetIs")!!
        assertTrue(token != eski && token.matches(Regex("[a-f0-9]{32}")))
        assertEquals(4242L, intent.getLongExtra("olayMs", 0L))
        assertEquals(token, NobetEkranKontrol.screenState.value)

        val activity = Robolectric.buildActivity(UyariActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(token, activity.alertId)
        assertEquals("acik", NobetEkranKontrol.state)
        assertNotNull(ComposeHost.render(activity))

        NobetEkranKontrol.dismiss(token)
        runner.join(3000)
        assertNull(NobetEkranKontrol.session)
        assertNull(NobetEkranKontrol.screenState.value)
    }

    @Test
    fun stopsWhenSwitchedOffOrTheHelperRefuses() {
        app.getSharedPreferences("torvetro", 0).edit().putBoolean("nobetEkranUyarisi", false).commit()
        SessionRunner(app, 1L).invoke()
        assertEquals(0L, NobetEkranKontrol.lastStartMillis)

        // Switched on, but no helper is connected and no licence is active: the helper refuses the screen.
        app.getSharedPreferences("torvetro", 0).edit().putBoolean("nobetEkranUyarisi", true).commit()
        SessionRunner(app, 2L).invoke()
        assertEquals("yetki", NobetEkranKontrol.screenOutcome.get())
        assertEquals(2L, NobetEkranKontrol.lastStartMillis)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertNull(NobetEkranKontrol.screenState.value)
    }
}
