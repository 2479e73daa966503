package app.torvetro.arac.lisans

import android.content.Context
import app.license.auto.LicenseType
import app.license.auto.RequestResult
import app.torvetro.arac.byd.AracStandIn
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
import server.StandIns
import java.io.File
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.util.Base64

/**
 * The licence check: no document, a document not signed by the bundled key, and a revoked licence stay inactive; an
 * activation asks the licence server for the car's own fingerprint and keeps its refusal.
 */
@RunWith(RobolectricTestRunner::class)
class LisansYoneticisiTest {
    @get:Rule val folder = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("torvetro_lisans", Context.MODE_PRIVATE)

    @Test
    fun noDocumentIsNoLicence() {
        assertEquals(LicenseType.YOK, LisansYoneticisi.denetle(context).type)
    }

    @Test
    fun documentSignedByAnotherKeyIsRefused() {
        val icerik = JSONObject().put("lisansKod", "KOD-1").put("arac", LisansYoneticisi.parmakIzi(context))
            .put("plan", "yillik").put("abonelikBitis", 4_000_000_000L).put("kiraBitis", 4_000_000_000L)
            .put("verilis", 1_700_000_000L).toString()
        val govde = Base64.getUrlEncoder().encodeToString(icerik.toByteArray())
        val imzaci = Signature.getInstance("SHA256withRSA")
        imzaci.initSign(KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().private)
        imzaci.update(govde.toByteArray(Charsets.US_ASCII))
        val belge = govde + "." + Base64.getUrlEncoder().encodeToString(imzaci.sign())
        prefs.edit().putString("belge", belge).putLong("sonYenileme", System.currentTimeMillis()).commit()

        val durum = LisansYoneticisi.denetle(context)
        assertEquals(LicenseType.BOZUK, durum.type)
        assertFalse(durum.type.isActive())
    }

    @Test
    fun revokedLicenceKeepsTheServerMessage() {
        prefs.edit().putString("iptalMesaji", "iptal edildi").commit()
        val durum = LisansYoneticisi.denetle(context)
        assertEquals(LicenseType.IPTAL, durum.type)
        assertEquals("iptal edildi", durum.message)
    }

    @Test
    fun activationSendsTheCarsFingerprintAndKeepsTheRefusal() {
        AracStandIn.parkEt()
        // The fingerprint is read once a process; here it is read from the stand-in car.
        LisansYoneticisi::class.java.getDeclaredField("cachedParmakIzi").apply { isAccessible = true }.set(null, null)
        StandIns(folder.root).use { s ->
            assertEquals(RequestResult(false, "Lisans verilmedi", "lisansYok"), runBlocking { LisansYoneticisi.aktiveEt(context, " KOD-1 ") })
            val govde = JSONObject(JSONObject(File(s.dir, "lisans/istekler.jsonl").readLines().single()).getString("govde"))
            assertEquals("KOD-1", govde.getString("aktivasyonKod"))
            val vin = MessageDigest.getInstance("SHA-256").digest("torvetro-arac-v1:STANDIN0CAR000001".toByteArray())
            assertEquals(vin.joinToString("") { "%02x".format(it) }, govde.getString("aracParmakIzi"))
        }
        assertEquals(LicenseType.YOK, LisansYoneticisi.denetle(context).type)
    }
}
