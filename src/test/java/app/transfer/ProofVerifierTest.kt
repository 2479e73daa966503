package app.transfer

import kotlinx.coroutines.runBlocking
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
import server.StandInAccounts
import server.StandInServer
import java.io.File

/** The clip evidence seal: the car asks the cloud to seal a clip's digest, then checks the answer. */
@RunWith(RobolectricTestRunner::class)
class ProofVerifierTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: StandInServer
    private lateinit var arac: DeviceAuth

    private val ozet = VideoMetadata(1000L, 900L, 30_000L, 1280, 720, "h264", "olay", "", null, 5000L, "ab".repeat(32), 42, 0.5)

    @Before
    fun baslat() {
        server = StandInServer(folder.root).start()
        server.applySettings()
        val anahtar = StandInAccounts.newAccount(server).first
        arac = DeviceAuth(anahtar, StandInAccounts.linkCar(server, anahtar), "", "iz")
    }

    @After
    fun durdur() {
        server.clearSettings()
        server.close()
    }

    @Test
    fun sealsTheClipDigestWithTheCloudAndReturnsTheSignedCode() {
        val sonuc = ProofVerifier(arac).verify("K1", "n1", ozet)
        assertNull(sonuc.state)
        val hedef = sonuc.value as LinkTarget
        assertTrue(hedef.uri!!.matches(Regex("[A-Za-z0-9_-]{43}")))
        assertTrue(hedef.title!!.endsWith("." + hedef.uri))
        assertEquals(listOf("POST /bulut/Klip/KanitMuhru"), server.requests.filter { "Klip" in it })
        // The cloud keeps what it sealed, for the car the key belongs to.
        val muhur = JSONObject(File(folder.root, "bulut/kanitlar.jsonl").readLines().single())
        assertEquals(arac.vehicleCode, muhur.getString("aracKod"))
        assertEquals(hedef.uri, muhur.getString("imza"))
    }

    @Test
    fun sealForAnotherNonceOrDigestIsRejected() {
        val muhur = runBlocking { ProofSealCall(arac, "K1", "n1", ozet)() }
        assertEquals("gecersiz", SignatureVerifier.parseVerification(muhur, "K1", "baska", ozet).state)
        val baskaOzet = VideoMetadata(1000L, 900L, 30_000L, 1280, 720, "h264", "olay", "", null, 5000L, "cd".repeat(32), 42, 0.5)
        assertEquals("gecersiz", SignatureVerifier.parseVerification(muhur, "K1", "n1", baskaOzet).state)
        assertNull(SignatureVerifier.parseVerification(muhur, "K1", "n1", ozet).state)
    }
}
