package app.torvetro.ui

import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Car imagery packs: the manifest is fetched, a listed 3D pack is downloaded, checked and made the active version. */
@RunWith(RobolectricTestRunner::class)
class PackManagerTest {
    @get:Rule val folder = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // The download hosts' files, served over https by the stand-in.
        server = StandInServer(folder.root).start()
        server.applySettings()
    }

    @After
    fun stop() {
        server.clearSettings()
        server.close()
    }

    private fun put(path: String, bytes: ByteArray) = File(folder.root, "dosya/$path").apply { parentFile!!.mkdirs() }.writeBytes(bytes)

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
        put("3b/seal", pack)
        put("arac3b/manifest.json", JSONObject().put("bicim", 1).put("paketler", JSONArray().put(JSONObject()
            .put("kimlik", "seal").put("dosya", "seal-v2.zip").put("sha256", hash).put("bayt", pack.size).put("surum", 2)))
            .toString().toByteArray())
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
    fun packWithDirectoryEntriesIsInstalled() {
        // Zip tools write each folder as its own entry, named with a trailing slash.
        val pack = zip("profil.json" to """{"bicim":1,"kimlik":"seal","surum":2}""", "govde/" to "", "govde/001.webp" to "dizin")
        publish(pack, sha(pack))
        await("job end") { PackManager.jobs["seal"] == null }
        PackManager.startDownload(context, "seal", false)
        await("install or refusal") { PackManager.packageMap.value["seal"].let { it is VersionSizeInfo || it is ErrorCode } }
        val durum = PackManager.packageMap.value["seal"]
        assertTrue("pack state: $durum", durum is VersionSizeInfo)
        assertEquals("dizin", File(PackManager.activeDir(context, "seal")!!, "govde/001.webp").readText())
    }
}
