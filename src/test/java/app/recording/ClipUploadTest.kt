package app.recording

import app.sync.CloudSync
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInAccounts
import server.StandInServer

/**
 * Clip upload (job 21): the clip task loop (KlipTransferJob, as TorvetroServisi starts it) finds no task it may run
 * and hands on to the uploader (ClipIdle → KlipUploader), which announces a stored clip to the stand-in cloud.
 */
@RunWith(RobolectricTestRunner::class)
class ClipUploadTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theIdleClipTaskLoopHandsOnToTheUploader() {
        val app = RuntimeEnvironment.getApplication()
        val server = StandInServer(folder.root).start()
        server.applySettings()
        val scope = CoroutineScope(Dispatchers.IO)
        try {
            val (key, account) = StandInAccounts.newAccount(server)
            val car = StandInAccounts.linkCar(server, key)
            CloudSync.init(app)
            CloudSync.p.edit().putString("anahtar", key).putString("arac", car).putString("hesap", account).commit()
            val code = "0123456789abcdef0123456789abcdef"
            val store = ClipIdle.store(app)
            store.saveState(ClipItem(code, System.currentTimeMillis(), 1000L, KlipState.BILDIRILECEK, false, 0L, 0, 0, 0L, 0L, "", false))
            store.klipDosyasi(code, "meta").writeText(JSONObject().put("kod", code).put("sha256", "a".repeat(64)).put("boyut", 1000L).toString())

            // ClipIdle is process-wide: a pass that an earlier test's service started must not stand for this one.
            for ((field, value) in listOf("uploader" to null, "pass" to null, "nextMs" to 0L)) {
                ClipIdle::class.java.getDeclaredField(field).apply { isAccessible = true }.set(ClipIdle, value)
            }
            scope.launch { KlipTransferJob(app).invoke(this) }

            val end = System.currentTimeMillis() + 20_000L
            while (store.allClips().single().stage == KlipState.BILDIRILECEK) {
                check(System.currentTimeMillis() < end) { "not announced: ${server.requests}" }
                Thread.sleep(50)
            }
            assertEquals(KlipState.BEKLIYOR, store.allClips().single().stage)
            assertTrue(server.requests.any { it.startsWith("POST /bulut/Klip/Bildir") })
        } finally {
            scope.cancel()
            CloudSync.p.edit().clear().commit()
            server.clearSettings()
            server.close()
            File(app.filesDir, "klipler").deleteRecursively()
        }
    }
}
