package app.torvetro.ui

import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Car imagery packs (job 45): the manifest is fetched, a listed 3D pack is downloaded, checked and made the active version. */
@RunWith(RobolectricTestRunner::class)
class PackManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val files = ConcurrentHashMap<String, ByteArray>()
    private val moved = ConcurrentHashMap<String, String>()
    private val original = PackManager.downloader

    @Before
    fun start() {
        server.createContext("/") { ex ->
            val body = files[ex.requestURI.path]
            val target = moved[ex.requestURI.path]
            if (target != null) {
                ex.responseHeaders.add("Location", target)
                ex.sendResponseHeaders(302, -1)
            } else if (body == null) ex.sendResponseHeaders(404, -1) else {
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            ex.close()
        }
        server.start()
        // The download servers' paths, served by the loopback server.
        PackManager.downloader = { url, file, progress -> PackManager.httpIndir(URL("http://127.0.0.1:${server.address.port}${url.path}"), file, progress) }
    }

    @After
    fun stop() {
        PackManager.downloader = original
        server.stop(0)
    }

    private fun zip(vararg entries: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> entries.forEach { (ad, icerik) -> z.putNextEntry(ZipEntry(ad)); z.write(icerik.toByteArray()) } }
    }.toByteArray()

    private fun sha(b: ByteArray) = MessageDigest.getInstance("SHA-256").digest(b).joinToString("") { "%02x".format(it) }

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    /** Publishes [pack] as "seal" v2 with [hash] in the manifest and loads it as the app does. */
    private fun publish(pack: ByteArray, hash: String) {
        files["/3b/seal"] = pack
        files["/arac3b/manifest.json"] = JSONObject().put("bicim", 1).put("paketler", JSONArray().put(JSONObject()
            .put("kimlik", "seal").put("dosya", "seal-v2.zip").put("sha256", hash).put("bayt", pack.size).put("surum", 2)))
            .toString().toByteArray()
        PackManager.refreshManifest(context, true)
        await("manifest") { PackManager.manifestMap.value["seal"]?.sha256 == hash }
    }

    @Test
    fun downloadedPackBecomesTheActiveVersion() {
        val pack = zip("profil.json" to """{"bicim":1,"kimlik":"seal","surum":2}""", "govde/000.webp" to "kare")
        publish(pack, sha(pack))
        PackManager.startDownload(context, "seal", false)
        await("install") { PackManager.packageMap.value["seal"] is VersionSizeInfo }
        assertEquals(2, (PackManager.packageMap.value["seal"] as VersionSizeInfo).version)
        val etkin = PackManager.activeDir(context, "seal")!!
        assertEquals("v2", etkin.name)
        assertEquals("kare", File(etkin, "govde/000.webp").readText())
    }

    @Test
    fun packWithWrongHashOrProfileIsNotInstalled() {
        val pack = zip("profil.json" to """{"bicim":1,"kimlik":"seal","surum":2}""")
        publish(pack, "0".repeat(64))
        PackManager.startDownload(context, "seal", false)
        await("hash refusal") { PackManager.packageMap.value["seal"] == ErrorCode("ozet") }
        assertNull(PackManager.activeDir(context, "seal"))
        await("job end") { PackManager.jobs["seal"] == null }

        val baskasi = zip("profil.json" to """{"bicim":1,"kimlik":"atto-3","surum":2}""")
        publish(baskasi, sha(baskasi))
        PackManager.startDownload(context, "seal", false)
        await("profile refusal") { PackManager.packageMap.value["seal"] == ErrorCode("profil") }
        assertNull(PackManager.activeDir(context, "seal"))
    }

    @Test
    fun packBehindARedirectIsRefused() {
        val pack = zip("profil.json" to """{"bicim":1,"kimlik":"seal","surum":2}""")
        publish(pack, sha(pack))
        files["/baska/seal"] = pack
        moved["/3b/seal"] = "/baska/seal"
        PackManager.startDownload(context, "seal", false)
        await("redirect refusal") { PackManager.packageMap.value["seal"] == ErrorCode("sunucu") }
        assertNull(PackManager.activeDir(context, "seal"))
    }
}
