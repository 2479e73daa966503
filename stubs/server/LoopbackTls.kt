/*
 * Stand-in piece: the TLS identity of the stand-in servers (StandInServer). The app's file hosts (car
 * images, 3D packs, detector model) must be https (ImageCache checks the scheme, ModelDownloadTask opens an
 * HttpsURLConnection), so the stand-in also listens with TLS: a self-signed certificate for 127.0.0.1, made
 * at start, which a run trusts beside the usual authorities.
 */
package server

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** A key pair and a self-signed X.509 certificate naming 127.0.0.1 and localhost. */
class LoopbackTls {
    val keys: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    val certificate: X509Certificate = makeCertificate()

    /** The servers' side: this certificate and its key. */
    fun serverContext(): SSLContext {
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        store.setKeyEntry("stand-in", keys.private, PASSWORD, arrayOf(certificate))
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, PASSWORD) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, SecureRandom()) }
    }

    /** The app's side: trusts this certificate and everything the JVM already trusts. */
    fun clientContext(): SSLContext {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
        val usual = tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
        val trust = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = usual.checkClientTrusted(chain, authType)
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                if (chain.isNotEmpty() && chain[0] == certificate) return
                usual.checkServerTrusted(chain, authType)
            }
            override fun getAcceptedIssuers(): Array<X509Certificate> = usual.acceptedIssuers + certificate
        }
        return SSLContext.getInstance("TLS").apply { init(null, arrayOf(trust), SecureRandom()) }
    }

    private fun makeCertificate(): X509Certificate {
        val algorithm = seq(OID_SHA256_RSA, byteArrayOf(0x05, 0x00))
        val name = seq(tlv(0x31, seq(OID_CN, tlv(0x0C, "127.0.0.1".toByteArray()))))
        val now = System.currentTimeMillis()
        val validity = seq(time(now - 86_400_000L), time(now + 3650L * 86_400_000L))
        val altNames = seq(tlv(0x87, byteArrayOf(127, 0, 0, 1)), tlv(0x82, "localhost".toByteArray()))
        val extensions = tlv(0xA3, seq(seq(OID_SAN, tlv(0x04, altNames))))
        val tbs = seq(
            tlv(0xA0, tlv(0x02, byteArrayOf(2))),
            tlv(0x02, BigInteger(63, SecureRandom()).toByteArray()),
            algorithm, name, validity, name, keys.public.encoded, extensions,
        )
        val signature = Signature.getInstance("SHA256withRSA").run { initSign(keys.private); update(tbs); sign() }
        val der = seq(tbs, algorithm, tlv(0x03, byteArrayOf(0) + signature))
        return CertificateFactory.getInstance("X.509").generateCertificate(der.inputStream()) as X509Certificate
    }

    private companion object {
        val PASSWORD = "stand-in".toCharArray()
        val OID_SHA256_RSA = byteArrayOf(0x06, 0x09, 0x2A, 0x86.toByte(), 0x48, 0x86.toByte(), 0xF7.toByte(), 0x0D, 0x01, 0x01, 0x0B)
        val OID_CN = byteArrayOf(0x06, 0x03, 0x55, 0x04, 0x03)
        val OID_SAN = byteArrayOf(0x06, 0x03, 0x55, 0x1D, 0x11)

        /** One DER element: tag, length, content. */
        fun tlv(tag: Int, content: ByteArray): ByteArray {
            val out = ByteArrayOutputStream()
            out.write(tag)
            val n = content.size
            when {
                n < 0x80 -> out.write(n)
                n < 0x100 -> { out.write(0x81); out.write(n) }
                else -> { out.write(0x82); out.write(n shr 8); out.write(n and 0xFF) }
            }
            out.write(content)
            return out.toByteArray()
        }

        fun seq(vararg parts: ByteArray): ByteArray = tlv(0x30, parts.fold(ByteArray(0)) { a, b -> a + b })

        fun time(ms: Long): ByteArray = tlv(0x17, SimpleDateFormat("yyMMddHHmmss'Z'", Locale.ROOT)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms)).toByteArray())
    }
}
