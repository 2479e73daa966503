package app.dashboard

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import app.torvetro.arac.kadran.KadranKopruServisi
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Dial packets (job 12), dial side to bridge service: what the dial queued before the connection reaches the service's
 * message handler (KadranMessageHandler on the service's thread) once the bridge connects.
 */
@RunWith(RobolectricTestRunner::class)
class KadranMessageHandlerTest {
    private lateinit var controller: ServiceController<KadranKopruServisi>
    private lateinit var servis: Messenger

    @Before
    fun start() {
        controller = Robolectric.buildService(KadranKopruServisi::class.java).create()
        // As AnimationFrameJob kind 7 builds it (that file is still kept out of the build).
        servis = Messenger(Handler(controller.get().handlerThread.value.looper, KadranMessageHandler(controller.get())))
        synchronized(SessionTracker) {
            SessionTracker.route = null
            SessionTracker.routeActive = false
            SessionTracker.lossCount = 0
        }
        KadranBridge.serviceMessenger = null
        synchronized(KadranBridge.pendingMessages) { KadranBridge.pendingMessages.clear() }
    }

    @After
    fun stop() {
        KadranBridge.serviceMessenger = null
        KadranBridge.pendingPath = null
        KadranBridge.pendingSize = null
        controller.destroy()
    }

    /** Waits until the service's thread has handled everything sent so far. */
    private fun drain() {
        val bitti = CountDownLatch(1)
        Handler(controller.get().handlerThread.value.looper).post { bitti.countDown() }
        assertTrue(bitti.await(10, TimeUnit.SECONDS))
    }

    private fun send(what: Int, j: JSONObject) = servis.send(Message.obtain(null, what).apply { data = Bundle().apply { putString("j", j.toString()) } })

    @Test
    fun queuedRouteSizeAndLossReachTheServiceOnConnect() {
        KadranBridge.reportFailure("ortaEkran")
        KadranBridge.pendingPath = "gorev"
        KadranBridge.pendingSize = "1920,720,ikincilEkranUzun"
        KadranServiceConnection().onServiceConnected(null, servis.binder)
        drain()
        assertEquals(1920, KadranDisplayInfo.width)
        assertEquals(720, KadranDisplayInfo.height)
        assertEquals("ikincilEkran", KadranDisplayInfo.label)
        synchronized(SessionTracker) {
            assertEquals("gorev", SessionTracker.route)
            assertFalse("the loss ends the route", SessionTracker.routeActive)
            assertEquals(1, SessionTracker.lossCount)
        }
        assertTrue(KadranBridge.pendingMessages.isEmpty())
    }

    @Test
    fun onlyKnownLossesOnAnActiveRouteCountAndOnlyReportsWaitOffline() {
        send(8, JSONObject().put("yol", "sunum"))
        send(9, JSONObject().put("neden", "oturum"))
        drain()
        synchronized(SessionTracker) {
            assertFalse(SessionTracker.routeActive)
            assertEquals(0, SessionTracker.lossCount)
        }
        send(9, JSONObject().put("neden", "kurulamadi"))
        drain()
        assertEquals(0, SessionTracker.lossCount)

        // Without a connection only results (4) and failures (9) wait, at most eight.
        assertFalse(KadranBridge.sendMessage(3, JSONObject().put("kare", 1)))
        repeat(10) { KadranBridge.reportResult("k$it", "bilgi", null, null) }
        assertEquals(List(8) { 4 }, KadranBridge.pendingMessages.map { it.first })
        assertEquals("k0", KadranBridge.pendingMessages.first().second.getString("kod"))
    }
}
