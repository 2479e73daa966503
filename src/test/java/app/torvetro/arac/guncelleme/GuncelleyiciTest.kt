@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package app.torvetro.arac.guncelleme

import app.input.localize
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Delay
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/** App update: the check asks the update server for the latest version and reports a newer one; older, missing or oversized releases are handled. */
@RunWith(RobolectricTestRunner::class)
class GuncelleyiciTest {
    @get:Rule val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer(folder.root).start()
        server.applySettings()
    }

    @After
    fun stop() {
        server.clearSettings()
        server.close()
    }

    /** Publishes release [code] on the update server: its APK ([size] bytes, sparse) and its description. */
    private fun release(code: Int, name: String, notes: String = "", size: Long = 64) {
        val dir = File(folder.root, "guncelleme").apply { mkdirs() }
        RandomAccessFile(File(dir, "$code.apk"), "rw").use { it.setLength(size) }
        File(dir, "$code.json").writeText(JSONObject().put("surumAdi", name).put("notlar", notes).toString())
    }

    private fun check(download: Boolean = false): Guncelleyici.Durum {
        runBlocking { Guncelleyici.denetle(app, indir = download) }
        return Guncelleyici.durum.value
    }

    @Test
    fun newerVersionIsReported() {
        release(400, "0.16.0", "Yenilikler")
        assertEquals(Guncelleyici.Durum.Mevcut("0.16.0", 400, "Yenilikler", false), check())
        val asked = server.requests.single()
        assertTrue(asked, asked.matches(Regex("GET /guncelleme/Guncelleme/Son\\?arac=[0-9a-f]{64}")))
    }

    @Test
    fun missingSameVersionAndOversizeAreHandled() {
        // No release published: the server has nothing (404), which the check reports as a connection error.
        assertEquals(Guncelleyici.Durum.Hata(localize("gn.baglantiHatasi")), check())
        release(328, "0.15.33")
        assertEquals(Guncelleyici.Durum.Guncel, check())
        release(401, "0.16.1", size = 300L * 1024 * 1024 + 1)
        assertEquals(Guncelleyici.Durum.Hata(localize("gn.indirilemedi", "kod" to 0)), check(download = true))
    }

    /** Runs coroutines on one thread; the first wait ends at once and any later one never ends, so a loop stops after one pass. */
    private class OnePass : CoroutineDispatcher(), Delay {
        val executor = Executors.newSingleThreadExecutor()
        val waits = AtomicInteger()
        override fun dispatch(context: CoroutineContext, block: Runnable) = executor.execute(block)
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            if (waits.incrementAndGet() == 1) executor.execute { with(continuation) { resumeUndispatched(Unit) } }
        }
    }

    @Test
    fun backgroundPollKeepsTheDownloadedVersionReady() {
        release(400, "0.16.0")
        val ready = Guncelleyici.Durum.Hazir("0.16.0", 400, "", false)
        Guncelleyici._durum.value = ready
        val loop = OnePass()
        val job = CoroutineScope(loop).launch { Guncelleyici.dongu(app) }
        try {
            // The second wait is the pause after the loop's first pass.
            val until = System.currentTimeMillis() + 30_000
            while (loop.waits.get() < 2 && System.currentTimeMillis() < until) Thread.sleep(20)
            assertEquals(2, loop.waits.get())
            assertEquals(ready, Guncelleyici.durum.value)
        } finally {
            job.cancel()
            loop.executor.shutdown()
            Guncelleyici._durum.value = Guncelleyici.Durum.Guncel
        }
    }
}
