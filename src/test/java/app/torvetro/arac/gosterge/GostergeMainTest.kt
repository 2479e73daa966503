package app.torvetro.arac.gosterge

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.os.Process
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import app.byd.ui.ScreenCommandLambda
import app.trip.CarSnapshot
import app.trip.ReadingCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The helper daemon and projection: the app's projection commands go over the helper session's
 * request/answer step to GostergeMain's command handling, whose embedder (RecordInfo, routed to its MirrorService)
 * answers in the status; the app reads the answer and the projection state from it; the app's "bring to centre" closes
 * the helper's mode. The mirror request carries what the helper's speed overlay draws.
 */
@RunWith(RobolectricTestRunner::class)
class GostergeMainTest {
    private val app = RuntimeEnvironment.getApplication()

    /** One step of GaugeAssistController.helperSession with GostergeMain on the other end of the socket. */
    private fun oturumAdimi() {
        val komut = GaugeAssistController.commandSlot.current.get()
        if (komut == "durum") return
        val istek = GaugeAssistController.helperRequest(komut)
        GostergeMain.runStringTask(istek.toString(), istek.getString("komut"))
        val durum = JSONObject().put("kip", "kapalı").put("projeksiyon", GostergeMain.projeksiyonDurumu())
        GaugeAssistController.onHelperStatus(durum)
        GaugeAssistController.onCommandReply(komut, durum)
        GaugeAssistController.commandSlot.swap(komut, "durum")
    }

    private fun <T> oturumla(istek: suspend () -> T): T = runBlocking {
        val cevap = async(Dispatchers.Default) { istek() }
        while (!cevap.isCompleted) { oturumAdimi(); delay(20L) }
        cevap.await()
    }

    @Test
    fun helperAnswersTheAppsProjectionCommands() {
        GostergeMain.hizmetleriKur(app, app.getSystemService(DisplayManager::class.java), Process.myUid())
        GaugeAssistController.appContext = app
        GaugeAssistController.helperState.value = ConnectionState(connected = true)

        // No CarPlay package on this unit: the embedder refuses and the app gets its reason.
        assertEquals("hata:paketYok", oturumla { ProjectionManager2.showProjection("carplay", "kadran") })
        val durum = ProjectionManager2.projectionStateHolder.value
        assertTrue(durum.hasInfo)
        assertEquals(-1, durum.screenId)
        assertEquals(false, durum.packages["carplay"])
        // A target outside the helper's screens is refused before anything opens.
        assertEquals("hata:hedefGecersiz", oturumla { ProjectionManager2.showProjection("androidauto", "yok") })
        // Releasing with nothing embedded is answered as done.
        assertEquals("tamam", oturumla { ProjectionManager2.releaseProjection("kullanici", "kadran") })
        // "Bring to centre" (ScreenCommandLambda 0) posts "ortaGetir": the helper closes the app's mode as for "kapat",
        // and keeps no error.
        val harita = ComponentName("com.ornek.harita", "com.ornek.harita.Ana")
        shadowOf(app.packageManager).addActivityIfNotPresent(harita)
        shadowOf(app.packageManager).addIntentFilterForActivity(harita, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        GaugeAssistController.currentPackage = "com.ornek.harita"
        GaugeAssistController.helperState.value = ConnectionState(connected = true, mode = "uygulama")
        ScreenCommandLambda(0).invoke()
        assertEquals("ortaGetir", GaugeAssistController.commandSlot.current.get())
        oturumAdimi()
        GaugeAssistController.currentPackage = null
        assertNull(GostergeMain::class.java.getDeclaredField("lastError").apply { isAccessible = true }.get(null))
    }

    @Test
    fun mirrorRequestCarriesTheSpeedAndGearOfTheHelpersOverlay() {
        fun olcum(k: String, v: Double) = k to OlcumSonucu(Metrikler.bul(k)!!, v, v, OlcumDurumu.CALISIYOR)
        ReadingCache.snapshot.value = CarSnapshot(System.currentTimeMillis(),
            mapOf(olcum("speed.getCurrentSpeed", 42.0), olcum("gearbox.getGearboxAutoModeType", 4.0)))
        val istek = GaugeAssistController.helperRequest("yansit")
        assertEquals(42.0, istek.getDouble("hiz"), 0.0)
        assertEquals("D", istek.optString("vites", "—"))
    }
}
