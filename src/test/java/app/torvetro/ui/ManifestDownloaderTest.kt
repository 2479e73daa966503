package app.torvetro.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import java.io.File

/**
 * Car imagery: the manifest fetch (ManifestDownloader, the coroutine body no line of the tree
 * launches) downloads the manifest from the download server, publishes it and keeps it at its place.
 */
@RunWith(RobolectricTestRunner::class)
class ManifestDownloaderTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun fetchedManifestIsPublishedAndKept() {
        val context = RuntimeEnvironment.getApplication()
        val manifest = JSONObject().put("bicim", 1).put("paketler", JSONArray().put(JSONObject()
            .put("kimlik", "dolphin").put("dosya", "dolphin-v3.zip").put("sha256", "a".repeat(64)).put("bayt", 10).put("surum", 3)))
            .toString()
        // The download host's files, served over https by the stand-in.
        File(folder.root, "dosya/arac3b/manifest.json").apply { parentFile!!.mkdirs() }.writeText(manifest)
        val server = StandInServer(folder.root).start()
        server.applySettings()
        try {
            val dest = File(PackManager.rootDir(context), "manifest.json")
            @Suppress("UNCHECKED_CAST")
            val fetch = ManifestDownloader(context, dest, null) as suspend CoroutineScope.() -> Unit
            runBlocking { fetch() }
            assertEquals(3, PackManager.manifestMap.value["dolphin"]?.surum)
            assertEquals(manifest, dest.readText())
        } finally {
            server.clearSettings()
            server.close()
        }
    }
}
