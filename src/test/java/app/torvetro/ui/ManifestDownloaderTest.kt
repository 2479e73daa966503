package app.torvetro.ui

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress
import java.net.URL

/**
 * Car imagery (job 45): the manifest fetch (ManifestDownloader, the coroutine body no line of the tree
 * launches) downloads the manifest from the download server, publishes it and keeps it at its place.
 */
@RunWith(RobolectricTestRunner::class)
class ManifestDownloaderTest {
    @Test
    fun fetchedManifestIsPublishedAndKept() {
        val context = RuntimeEnvironment.getApplication()
        val manifest = JSONObject().put("bicim", 1).put("paketler", JSONArray().put(JSONObject()
            .put("kimlik", "dolphin").put("dosya", "dolphin-v3.zip").put("sha256", "a".repeat(64)).put("bayt", 10).put("surum", 3)))
            .toString().toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/arac3b/manifest.json") { ex ->
            ex.sendResponseHeaders(200, manifest.size.toLong())
            ex.responseBody.use { it.write(manifest) }
        }
        server.start()
        val original = PackManager.downloader
        // The download server's path, served by the loopback server.
        PackManager.downloader = { url, file, progress -> httpIndir(URL("http://127.0.0.1:${server.address.port}${url.path}"), file, progress) }
        try {
            val dest = File(PackManager.rootDir(context), "manifest.json")
            @Suppress("UNCHECKED_CAST")
            val fetch = ManifestDownloader(context, dest, null) as suspend CoroutineScope.() -> Unit
            runBlocking { fetch() }
            assertEquals(3, PackManager.manifestMap.value["dolphin"]?.surum)
            assertEquals(String(manifest), dest.readText())
        } finally {
            PackManager.downloader = original
            server.stop(0)
        }
    }
}
