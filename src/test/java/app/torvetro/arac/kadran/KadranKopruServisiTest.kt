package app.torvetro.arac.kadran

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Messenger
import app.dashboard.DialSettings
import app.dashboard.KadranBridge
import app.dashboard.KadranDisplayInfo
import app.dashboard.KadranSettings
import app.dashboard.SessionTracker
import app.dial.DialSignals
import app.testing.withCarOnTheDial
import app.torvetro.arac.byd.CevreCan
import app.torvetro.ui2.LightMode
import app.torvetro.ui2.ThemeManager
import dial.DialStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.DialImportTask
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The dial (cluster) bridge: a dial process that binds and says hello gets the dial state pushed to it. */
@RunWith(RobolectricTestRunner::class)
class KadranKopruServisiTest {
    @Test
    fun boundDialClientReceivesFullDialState() {
        val controller = Robolectric.buildService(KadranKopruServisi::class.java).create()
        // The day look chosen (Gunduz): the packet's day flag "g" is true.
        ThemeManager.saveKip(controller.get(), LightMode.GUNDUZ)
        val servis = Messenger(controller.get().onBind(null))
        val gelen = LinkedBlockingQueue<Pair<Int, String?>>()
        val thread = HandlerThread("kadran-istemci").apply { start() }
        val istemci = Messenger(Handler(thread.looper) { m -> gelen.add(m.what to m.data?.getString("j")); true })
        try {
            servis.send(Message.obtain(null, 1).apply { replyTo = istemci })
            val ilk = gelen.poll(20, TimeUnit.SECONDS)
            assertNotNull("the bridge pushed nothing to the dial", ilk)
            assertEquals(2, ilk!!.first)
            val durum = JSONObject(ilk.second!!)
            // The first packet is a full state ("t" = 1) carrying its frame time.
            assertEquals(1, durum.getInt("t"))
            assertTrue(durum.has("z"))
            assertTrue(durum.getBoolean("g"))
            // Gece: the next packet carrying "g" says night.
            ThemeManager.saveKip(controller.get(), LightMode.GECE)
            val gece = generateSequence { gelen.poll(20, TimeUnit.SECONDS) }.map { JSONObject(it.second!!) }.first { it.has("g") }
            assertFalse(gece.getBoolean("g"))
        } finally {
            ThemeManager.saveKip(controller.get(), LightMode.DEFAULT)
            controller.get().onUnbind(null)
            controller.destroy()
            thread.quitSafely()
        }
    }

    @Test
    fun aDialShowingTheCameraSceneAsksForTheSurroundFrames() {
        DialSignals.dialEnabled = true
        val once = CevreCan.sahneIstekleri.get()
        val controller = Robolectric.buildService(KadranKopruServisi::class.java).create()
        val thread = HandlerThread("kadran-istemci").apply { start() }
        try {
            Messenger(controller.get().onBind(null)).send(Message.obtain(null, 1).apply { replyTo = Messenger(Handler(thread.looper)) })
            val son = System.currentTimeMillis() + 20_000L
            while (CevreCan.sahneIstekleri.get() == once && System.currentTimeMillis() < son) Thread.sleep(100L)
            assertEquals(once + 1, CevreCan.sahneIstekleri.get())
        } finally {
            controller.get().onUnbind(null)
            controller.destroy()
            thread.quitSafely()
            DialSignals.dialEnabled = null
        }
    }

    /**
     * A dial design chosen while a dial is bound: the bridge's dial-signal loop reads it (its bottom window shows
     * the front camera, its parts read speed, gear and charge) into the dial signals, and clears them at unbind.
     */
    @Test
    fun theChosenDialFileSetsTheDialSignalsWhileADialIsBound() {
        val controller = Robolectric.buildService(KadranKopruServisi::class.java).create()
        val thread = HandlerThread("kadran-istemci").apply { start() }
        try {
            kameraPencereliKadranSec(controller.get())
            Messenger(controller.get().onBind(null)).send(Message.obtain(null, 1).apply { replyTo = Messenger(Handler(thread.looper)) })
            val son = System.currentTimeMillis() + 20_000L
            while (DialSignals.dialEnabled != true && System.currentTimeMillis() < son) Thread.sleep(100L)
            assertEquals(true, DialSignals.dialEnabled)
            assertEquals(setOf("hiz", "vites", "pil"), DialSignals.signals)
            controller.get().onUnbind(null)
            while (DialSignals.dialEnabled != null && System.currentTimeMillis() < son) Thread.sleep(100L)
            assertNull(DialSignals.dialEnabled)
            assertEquals(emptySet<String>(), DialSignals.signals)
        } finally {
            controller.get().onUnbind(null)
            controller.destroy()
            thread.quitSafely()
            KadranSettings.save(controller.get(), DialSettings())
        }
    }

    /** The dial's route and display-size reports, sent over the bound bridge, reach the service's session state. */
    @Test
    fun theDialsRouteAndDisplaySizeReachTheService() = withCarOnTheDial(0.0) {
        try {
            KadranBridge.sendMessage(8, JSONObject().put("yol", "gorev"))
            KadranBridge.sendMessage(10, JSONObject().put("w", 1920).put("h", 720).put("y", "kume"))
            val son = System.currentTimeMillis() + 10_000L
            while ((SessionTracker.route != "gorev" || KadranDisplayInfo.width != 1920) && System.currentTimeMillis() < son) Thread.sleep(50L)
            assertEquals("gorev", SessionTracker.route)
            assertTrue(SessionTracker.routeActive)
            assertEquals(listOf(1920, 720, "kume"), listOf(KadranDisplayInfo.width, KadranDisplayInfo.height, KadranDisplayInfo.label))
        } finally {
            synchronized(SessionTracker) { SessionTracker.route = null; SessionTracker.routeActive = false }
            KadranDisplayInfo.width = 0
            KadranDisplayInfo.height = 0
            KadranDisplayInfo.label = ""
        }
    }

    /** A design whose bottom part is a front-camera window, imported as the start imports it and chosen as the dial picker saves it. */
    @Suppress("UNCHECKED_CAST")
    private fun kameraPencereliKadranSec(c: android.content.Context) {
        val tasarim = """{"torvetro_dial":1,"name":"Kamera","background":"${'$'}background","parts":[""" +
            """{"type":"window","x":1200,"y":260,"width":400,"height":180,"source":"camera_front"},""" +
            """{"type":"text","x":960,"y":250,"size":160,"value":"speed"},""" +
            """{"type":"text","x":960,"y":450,"size":60,"value":"gear"},""" +
            """{"type":"text","x":600,"y":450,"size":40,"fill":"#FFFFFF","value":"battery"},""" +
            """{"type":"signal","side":"left","x":300,"y":200,"size":60},""" +
            """{"type":"signal","side":"right","x":1500,"y":200,"size":60}]}"""
        File(c.getExternalFilesDir("kadranlar")!!, "kamera.json").writeText(tasarim)
        runBlocking { withContext(Dispatchers.IO, DialImportTask(c, null) as suspend CoroutineScope.() -> Any?) }
        KadranSettings.save(c, DialSettings().copy(community = DialStorage.idFor(tasarim)))
    }
}
