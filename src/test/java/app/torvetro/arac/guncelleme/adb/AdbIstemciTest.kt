package app.torvetro.arac.guncelleme.adb

import android.content.Context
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
import server.StandInAdbd
import java.io.File
import java.util.Base64
import java.util.Random
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The local ADB client against the adbd stand-in: a known key's signed token is accepted, an unknown key waits for approval, and installs stream the APK. */
@RunWith(RobolectricTestRunner::class)
class AdbIstemciTest {
    @get:Rule val folder = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var adbd: StandInAdbd

    @Before
    fun start() {
        adbd = StandInAdbd(folder.root).start()
        adbd.applySettings()
    }

    @After
    fun stop() {
        adbd.clearSettings()
        adbd.close()
    }

    private fun publicKey() = String(AdbAnahtari.al(context).adbAcikAnahtar(), Charsets.UTF_8).trimEnd('\u0000')

    @Test
    fun knownKeyConnectsAndInstallsStreamTheApk() {
        File(folder.root, "adb_keys").writeText(publicKey() + "\n")
        // An archive with a manifest, larger than one 64 KiB stdin chunk.
        val apk = folder.newFile("yeni.apk")
        ZipOutputStream(apk.outputStream()).use { z ->
            z.putNextEntry(ZipEntry("AndroidManifest.xml")); z.write(ByteArray(16))
            z.putNextEntry(ZipEntry("classes.dex")); z.write(ByteArray(200_000).also(Random(3)::nextBytes))
        }
        YerelAdb.istemci(context).use { istemci ->
            assertEquals(AdbIstemci.Sonuc.Basarili, istemci.baglan())
            assertEquals(AdbIstemci.Sonuc.Basarili, istemci.pmInstall(apk))
            val bozuk = folder.newFile("bozuk.apk").apply { writeBytes(ByteArray(1000)) }
            val sonuc = istemci.pmInstall(bozuk)
            assertTrue(sonuc.toString(), sonuc is AdbIstemci.Sonuc.Hata && sonuc.mesaj.startsWith("Failure"))
        }
        assertTrue(apk.readBytes().contentEquals(File(folder.root, "kurulanlar").listFiles()!!.single().readBytes()))
    }

    @Test
    fun unknownKeyIsSentForApprovalAndConnectsOnceApproved() {
        val anahtar = AdbAnahtari.al(context)
        // The automatic client does not prompt: no key is sent.
        assertEquals(AdbIstemci.Sonuc.OnayBekleniyor("Araç onayı gerekiyor"), YerelAdb.istemci(context).use { it.baglan() })
        assertTrue(adbd.pending().isEmpty())

        assertEquals(AdbIstemci.Sonuc.OnayBekleniyor("Araç onayı gerekiyor"), AdbIstemci(anahtar).use { it.baglan() })
        val bekleyen = adbd.pending().single()
        assertEquals(publicKey(), bekleyen)
        assertTrue(bekleyen.endsWith(" yoldas@arac"))
        assertEquals(524, Base64.getDecoder().decode(bekleyen.substringBefore(' ')).size)

        adbd.approve(bekleyen)
        assertEquals(AdbIstemci.Sonuc.Basarili, YerelAdb.istemci(context).use { it.baglan() })
    }
}
