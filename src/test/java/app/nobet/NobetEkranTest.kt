package app.nobet

import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.guncelleme.adb.AdbAnahtari
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInAdbd
import java.io.File

/**
 * The sentry screen (job 23): a sentry event starts its screen session; without the cluster helper the session
 * cannot take the screen, so the screen job is started alone over local ADB in the form NobetEkranMain accepts.
 */
@RunWith(RobolectricTestRunner::class)
class NobetEkranTest {
    @get:Rule val klasor = TemporaryFolder()

    @Test
    fun sentryEventWithoutHelperStartsTheScreenJobOverAdb() {
        val app = RuntimeEnvironment.getApplication()
        val adbd = StandInAdbd(klasor.root).start()
        adbd.applySettings()
        try {
            File(klasor.root, "adb_keys").writeText(String(AdbAnahtari.al(app).adbAcikAnahtar(), Charsets.UTF_8).trimEnd('\u0000') + "\n")
            app.applicationInfo.sourceDir = "/data/app/app.torvetro.arac-1/base.apk"
            app.applicationInfo.uid = 10123
            app.getSharedPreferences("torvetro", 0).edit().putBoolean("nobetEkranUyarisi", true).commit()
            GaugeAssistController.helperState.value = ConnectionState()

            NobetEkranKontrol.olayGeldi(app, 1_760_000_000_000L, null, "avm:5")
            val log = File(klasor.root, "komutlar.log")
            val son = System.currentTimeMillis() + 20_000L
            while (!(log.isFile && log.readText().contains("NobetEkranMain run")) && System.currentTimeMillis() < son) Thread.sleep(50L)
            val satir = log.readLines().single { it.contains("NobetEkranMain run") }
            val kimlik = Regex("NobetEkranMain run 10123 ([a-f0-9]{32}) ").find(satir)?.groupValues?.get(1)
            // The screen is held for the job's id, so the warning activity it starts is accepted.
            assertEquals(NobetEkranKontrol.screenState.value, kimlik)
            assertTrue(satir.contains("/data/app/app.torvetro.arac-1/base.apk"))
        } finally {
            NobetEkranKontrol.screenState.value = null
            adbd.clearSettings()
            adbd.close()
        }
    }
}
