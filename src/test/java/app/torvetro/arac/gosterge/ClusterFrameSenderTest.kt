package app.torvetro.arac.gosterge

import android.content.Context
import app.torvetro.arac.gosterge.AdasSupport.AdasController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.IOException
import java.time.Duration
import kotlin.concurrent.thread

/** Hiding the ADAS boxes: the cluster frames go out one ordered broadcast per reply, batch after batch. */
@RunWith(RobolectricTestRunner::class)
class ClusterFrameSenderTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val gonderilen get() = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents

    /** Runs the input sequence on a worker while the test moves the device clock on (its waits read that clock). */
    private fun calistir(controller: AdasController): Throwable? {
        var hata: Throwable? = null
        val isci = thread { try { DeviceDiagnostics.sendInputSequence(controller, false) } catch (t: Throwable) { hata = t } }
        while (isci.isAlive) { ShadowSystemClock.advanceBy(Duration.ofMillis(10)); Thread.sleep(1) }
        return hata
    }

    @Test
    fun sendsEveryFrameOfTheSequenceToTheClusterDebugPackage() {
        assertEquals(null, calistir(AdasController(app, { true }, 600_000L)))
        assertEquals("com.byd.clusterdebug.ClusterDebugService", shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        assertTrue(gonderilen.all { it.action == "com.byd.cluster.spi" && it.`package` == "com.byd.clusterdebug" })
        // 3 opening frames of 1, then 60/50/50/40/60 frames of payloads 3, 4, 5, 3 and 1.
        assertEquals(mapOf("23,50,00,08,01,00" to 63, "26,F0,00,28,01,06" to 100, "43,20,00,00,01,01" to 50, "43,20,00,21,01,01" to 50),
            gonderilen.groupingBy { it.getStringExtra("wholeFrame") }.eachCount())
    }

    @Test
    fun aSessionLostMidChainStopsTheFramesAndFailsTheBatch() {
        // The session holds for the first two frames only; the third reply finds it gone.
        val hata = calistir(AdasController(app, { gonderilen.size < 2 }, 600_000L))
        assertTrue("$hata", hata is IOException && hata.message == "ADAS paketleri tamamlanmadı")
        assertEquals(2, gonderilen.size)
    }
}
