package app.torvetro.arac.lisans

import android.content.Context
import app.license.auto.LicenseType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64

/** The licence check: no document, a document not signed by the bundled key, and a revoked licence stay inactive. */
@RunWith(RobolectricTestRunner::class)
class LisansYoneticisiTest {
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
}
