package app.recording

import app.sync.CloudSync
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInAccounts
import server.StandInServer

/**
 * Clip upload: the clip task loop (KlipTransferJob, as TorvetroServisi starts it) finds no task it may run
 * and hands on to the uploader (ClipIdle → KlipUploader) only while the licence is in force: behind the refused
 * licence a stored clip stays unannounced, though the car is signed in to the stand-in cloud.
 */
@RunWith(RobolectricTestRunner::class)
class ClipUploadTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theIdleClipTaskLoopUploadsNothingBehindTheRefusedLicence() {
        val app = RuntimeEnvironment.getApplication()
        val server = StandInServer(folder.root).start()
        server.applySettings()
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
            val pass = ClipIdle::class.java.getDeclaredField("pass").apply { isAccessible = true }
            for ((field, value) in listOf("uploader" to null, "pass" to null, "nextMs" to 0L)) {
                ClipIdle::class.java.getDeclaredField(field).apply { isAccessible = true }.set(ClipIdle, value)
            }
            // What the loop does while it has no task it may run; a pass it starts is waited for.
            ClipIdle.onIdle(app)
            runBlocking { (pass.get(ClipIdle) as Job?)?.join() }

            assertEquals(KlipState.BILDIRILECEK, store.allClips().single().stage)
            assertFalse(server.requests.any { it.startsWith("POST /bulut/Klip/") })
        } finally {
            CloudSync.p.edit().clear().commit()
            server.clearSettings()
            server.close()
            File(app.filesDir, "klipler").deleteRecursively()
        }
    }
}
