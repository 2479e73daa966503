package app.torvetro.arac.gosterge

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Messenger
import androidx.compose.runtime.mutableStateOf
import app.dashboard.DisplayMode2
import app.dashboard.KadranSettings
import app.torvetro.arac.kadran.KadranKopruServisi
import app.ui2.ToggleHandler
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/** Phone projection: the helper's status answers drive the projection state, the full-screen request and the release notice. */
@RunWith(RobolectricTestRunner::class)
class ProjectionManager2Test {
    @Test
    fun helperAnswersSetStateOpenFullScreenAndReportRelease() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("gosterge", Context.MODE_PRIVATE).edit().putString("projeksiyonKaynak", "androidauto").commit()
        ProjectionManager2.restore(app) // the stored source is read again, whatever an earlier screen loaded
        fun durum(ortaIstek: Int, ek: JSONObject.() -> Unit = {}) = JSONObject().put("kaynak", "androidauto").put("ekran", 2)
            .put("w", 1920).put("h", 720).put("hedefler", org.json.JSONArray().put("orta"))
            .put("bagli", JSONObject().put("androidauto", true).put("baska", true)).put("ortaIstek", ortaIstek).apply(ek)
        ProjectionManager2.applyResponse(app, durum(0))
        val d = ProjectionManager2.projectionStateHolder.value
        assertTrue(d.isSourceAllowed)
        assertEquals(setOf("orta"), d.targets)
        assertEquals(mapOf("androidauto" to true), d.connected)
        assertEquals("androidauto", ProjectionManager2.source.value)
        assertNull(shadowOf(app).nextStartedActivity)
        // A new middle-screen request from the helper opens the full-screen projection on display 0.
        ProjectionManager2.applyResponse(app, durum(1))
        assertEquals(ProjeksiyonTamEkranActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // The helper dropped the projection on its own: the screen shows why.
        ProjectionManager2.applyResponse(app, durum(1) { put("ekran", -1).put("sonuc", "birakildi:kopuk") })
        assertEquals("pj.b.kopuk", ProjectionManager2.status.value)
        assertTrue(!ProjectionManager2.projectionStateHolder.value.isSourceAllowed)
    }

    @Test
    fun anEmbedWaitingWhenTheHelperSessionDropsAnswersHelperMissingAtOnce() {
        GaugeAssistController.helperState.value = ConnectionState(connected = true)
        try {
            val cevap = runBlocking {
                val gom = async(Dispatchers.Default) { ProjectionManager2.showProjection("androidauto") }
                try {
                    val son = System.currentTimeMillis() + 5_000L
                    while (GaugeAssistController.commandSlot.current.get() != "projeksiyonGom") {
                        assertTrue("no projeksiyonGom was sent", System.currentTimeMillis() < son)
                        delay(20L)
                    }
                    // The session drops before the helper answers.
                    GaugeAssistController.failPendingReplies()
                    withTimeoutOrNull(5_000L) { gom.await() }
                } finally {
                    gom.cancel()
                }
            }
            assertEquals("yardimciYok", cevap)
        } finally {
            GaugeAssistController.helperState.value = ConnectionState()
            GaugeAssistController.projectionRequest = null
            GaugeAssistController.commandSlot.current.set("durum")
        }
    }

    @Test
    fun theDialsAndroidAutoSourceIsEmbeddedOnTheDialAndTheDesignReleasesIt() {
        val app = RuntimeEnvironment.getApplication()
        GaugeAssistController.appContext = app
        GaugeAssistController.currentPackage = "app.torvetro.arac"
        val paketler = JSONObject().put("androidauto", true)
        // One status answer of the helper in app mode with this app, handed over as its session does.
        fun yanit(komut: String, projeksiyon: JSONObject) {
            val durum = JSONObject().put("kip", "uygulama").put("ekran", 2).put("projeksiyon", projeksiyon)
            GaugeAssistController.onHelperStatus(durum)
            GaugeAssistController.onCommandReply(komut, durum)
            GaugeAssistController.commandSlot.swap(komut, "durum")
        }
        fun gonderilen(komut: String): JSONObject {
            val son = System.currentTimeMillis() + 20_000L
            while (GaugeAssistController.commandSlot.current.get() != komut) {
                assertTrue("no $komut was sent", System.currentTimeMillis() < son)
                Thread.sleep(50L)
            }
            return GaugeAssistController.helperRequest(komut)
        }
        // The GOSTERGE page's source row.
        fun kaynak(mode: DisplayMode2) = ToggleHandler(app, mutableStateOf<Any?>(KadranSettings.settingsState.value), 27)(mode.key)
        // The helper in app mode with this app, Android Auto installed and nothing embedded.
        yanit("durum", JSONObject().put("paketler", paketler))
        val kopru = Robolectric.buildService(KadranKopruServisi::class.java).create()
        val gelen = LinkedBlockingQueue<Int>()
        val thread = HandlerThread("kadran-istemci").apply { start() }
        try {
            // The dial binds: the bridge pushes its state and runs the dial's loops.
            Messenger(kopru.get().onBind(null)).send(Message.obtain(null, 1).apply { replyTo = Messenger(Handler(thread.looper) { gelen.add(it.what); true }) })
            assertNotNull(gelen.poll(20, TimeUnit.SECONDS))
            kaynak(DisplayMode2.ANDROIDAUTO)
            val gom = gonderilen("projeksiyonGom")
            assertEquals("androidauto", gom.getString("projeksiyonKaynak"))
            assertEquals("kadran", gom.getString("projeksiyonHedef"))
            yanit("projeksiyonGom", JSONObject().put("kaynak", "androidauto").put("ekran", 3).put("hedefler", JSONArray().put("kadran"))
                .put("paketler", paketler).put("sonuc", "tamam"))
            // The design chosen again: the dial's projection is released.
            kaynak(DisplayMode2.TASARIM)
            assertEquals("kadran", gonderilen("projeksiyonBirak").getString("projeksiyonHedef"))
            yanit("projeksiyonBirak", JSONObject().put("paketler", paketler))
        } finally {
            kopru.get().onUnbind(null)
            kopru.destroy()
            thread.quitSafely()
            kaynak(DisplayMode2.TASARIM)
            GaugeAssistController.helperState.value = ConnectionState()
            GaugeAssistController.currentPackage = null
            GaugeAssistController.commandSlot.current.set("durum")
        }
    }
}
