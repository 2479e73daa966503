package app.nobet

import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.guncelleme.adb.AdbAnahtari
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInAdbd
import java.io.File

/**
 * The sentry screen: a sentry event starts its screen session; without the cluster helper the session
 * cannot take the screen ("yetki"). The screen job is then started alone over local ADB only while the licence is in
 * force: behind the refused licence nothing is started and the screen is not held.
 */
@RunWith(RobolectricTestRunner::class)
class NobetEkranTest {
    @get:Rule val klasor = TemporaryFolder()

    @Test
    fun sentryEventWithoutHelperStartsNoScreenJobBehindTheRefusedLicence() {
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
            // The session runs on its own thread; it is over once that thread ends.
            Thread.getAllStackTraces().keys.filter { it.name == "TorvetroNobetEkrani" }.forEach { it.join(30_000L) }
            assertEquals("yetki", NobetEkranKontrol.screenOutcome.get())
            val log = File(klasor.root, "komutlar.log")
            assertFalse(log.isFile && log.readText().contains("NobetEkranMain run"))
            assertNull(NobetEkranKontrol.screenState.value)
        } finally {
            NobetEkranKontrol.screenState.value = null
            adbd.clearSettings()
            adbd.close()
        }
    }
}
