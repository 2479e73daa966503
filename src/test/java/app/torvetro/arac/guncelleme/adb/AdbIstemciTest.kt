package app.torvetro.arac.guncelleme.adb

import android.content.Context
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.math.BigInteger
import java.net.InetAddress
import java.net.ServerSocket
import java.security.KeyFactory
import java.security.interfaces.RSAPrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.RSAPublicKeySpec
import java.util.Base64
import javax.crypto.Cipher
import kotlin.concurrent.thread

/** The local ADB client's handshake against a loopback adbd: signed token accepted, or the public key sent for approval. */
@RunWith(RobolectricTestRunner::class)
class AdbIstemciTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val belirtec = ByteArray(20) { (it * 7 + 3).toByte() }

    /** A fake adbd: answers CNXN with a token; [kabul] decides whether the signature is accepted. */
    private fun adbd(kabul: Boolean, gorulen: MutableList<AdbMesaj>, islem: (Int) -> AdbIstemci.Sonuc): AdbIstemci.Sonuc {
        val sunucu = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        val t = thread {
            sunucu.accept().use { s ->
                val giris = s.getInputStream(); val cikis = s.getOutputStream()
                gorulen += AdbMesaj.oku(giris)
                cikis.write(AdbMesaj(AdbMesaj.AUTH, 1, 0, belirtec).cerceve())
                gorulen += AdbMesaj.oku(giris)
                if (kabul) {
                    cikis.write(AdbMesaj.metin(AdbMesaj.CNXN, 0x01000000, 4096, "device::").cerceve())
                } else {
                    cikis.write(AdbMesaj(AdbMesaj.AUTH, 1, 0, belirtec).cerceve())
                    gorulen += AdbMesaj.oku(giris)
                    cikis.write(AdbMesaj(AdbMesaj.AUTH, 1, 0, belirtec).cerceve())
                }
                cikis.flush()
                giris.read()
            }
        }
        try {
            return islem(sunucu.localPort)
        } finally {
            t.join(5000); sunucu.close()
        }
    }

    @Test
    fun signedTokenIsAcceptedAndTheSignatureIsAdbsSha1Form() {
        val anahtar = AdbAnahtari.al(context)
        val gorulen = mutableListOf<AdbMesaj>()
        val sonuc = adbd(true, gorulen) { kapi -> AdbIstemci(anahtar, "127.0.0.1", kapi).use { it.baglan() } }
        assertEquals(AdbIstemci.Sonuc.Basarili, sonuc)
        assertEquals(AdbMesaj.CNXN, gorulen[0].komut)
        assertEquals("host::\u0000", gorulen[0].veri.decodeToString())
        assertEquals(AdbMesaj.AUTH to 2, gorulen[1].komut to gorulen[1].arg0)

        // adbd checks the signature as PKCS#1 v1.5 over a SHA-1 DigestInfo whose digest is the token.
        val ozel = KeyFactory.getInstance("RSA").generatePrivate(
            PKCS8EncodedKeySpec(File(context.filesDir, "adb_kimlik.pk8").readBytes())) as RSAPrivateKey
        val acik = KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(ozel.modulus, BigInteger.valueOf(65537)))
        val cozulen = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, acik) }.doFinal(gorulen[1].veri)
        assertArrayEquals(belirtec, cozulen.copyOfRange(cozulen.size - 20, cozulen.size))
        assertEquals(0x14, cozulen[cozulen.size - 21].toInt())
    }

    @Test
    fun rejectedSignatureSendsThePublicKeyAndWaitsForApproval() {
        val anahtar = AdbAnahtari.al(context)
        val gorulen = mutableListOf<AdbMesaj>()
        val sonuc = adbd(false, gorulen) { kapi -> AdbIstemci(anahtar, "127.0.0.1", kapi).use { it.baglan() } }
        assertEquals(AdbIstemci.Sonuc.OnayBekleniyor("Araç onayı gerekiyor"), sonuc)
        assertEquals(AdbMesaj.AUTH to 3, gorulen[2].komut to gorulen[2].arg0)
        val metin = gorulen[2].veri.decodeToString()
        assertEquals(" yoldas@arac\u0000", metin.substring(metin.indexOf(' ')))
        assertEquals(524, Base64.getDecoder().decode(metin.substringBefore(' ')).size)
    }
}
