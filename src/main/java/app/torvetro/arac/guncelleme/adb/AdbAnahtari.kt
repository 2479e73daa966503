package app.torvetro.arac.guncelleme.adb

import android.content.Context
import android.util.Base64

import java.io.File
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.RSAKeyGenParameterSpec
import java.security.spec.RSAPublicKeySpec

import javax.crypto.Cipher

/**
 * Uygulamanın kalıcı ADB RSA anahtar çifti. Özel anahtar, uygulamanın kendi dosya dizininde
 * PKCS#8 biçiminde saklanır; yoksa 2048 bitlik yeni bir çift üretilip yazılır.
 */
class AdbAnahtari private constructor(private val cift: KeyPair) {

    /** Kabuğun istediği biçim: base64 + boşluk + "torvetro@arac" etiketi + NUL sonlandırıcı. */
    fun adbAcikAnahtar(): ByteArray {
        val acik = cift.public as RSAPublicKey
        return (Base64.encodeToString(ikiliAcikAnahtar(acik), Base64.NO_WRAP) + " yoldas@arac\u0000")
            .toByteArray(Charsets.UTF_8)
    }

    /** Belirteci kalıcı özel anahtarla imzalar. */
    fun imzala(belirtec: ByteArray): ByteArray = imzala(cift.private, belirtec)

    companion object {
        /** Açık anahtar üssü. */
        private const val US = 65537
        private const val DOSYA = "adb_kimlik.pk8"

        /** 2048 bitlik modülün 32 bitlik kelime sayısı. */
        private const val KELIME = 64

        /** PKCS#1 v1.5 dolgusu ve SHA-1 DigestInfo öneki; belirtecin önüne eklenip ham RSA ile şifrelenir. */
        private val IMZA_DOLGUSU: ByteArray = ByteArray(236).also { d ->
            d[0] = 0; d[1] = 1
            // Bytes 2..219 are 0xff, which is 218 bytes of padding.
            for (i in 2 until 220) d[i] = 0xff.toByte()
            // The leading 0x00 ends the 0xff run. The next 15 bytes are the SHA-1 DigestInfo
            // header, whose last byte 0x14 is the 20-byte digest length.
            val sha1 = intArrayOf(0x00, 0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14)
            for (i in sha1.indices) d[220 + i] = sha1[i].toByte()
        }

        private fun dosya(context: Context) = File(context.applicationContext.filesDir, DOSYA)

        /** Mevcut anahtarı okur; yoksa üretip diske yazar. */
        @Synchronized
        fun al(context: Context): AdbAnahtari {
            val f = dosya(context)
            // An unreadable or non-2048-bit file yields null, so a new pair replaces it.
            val cift = oku(f) ?: uret().also { yaz(f, it) }
            return AdbAnahtari(cift)
        }

        private fun oku(dosya: File): KeyPair? = runCatching {
            if (!dosya.exists()) return@runCatching null
            val ozel = KeyFactory.getInstance("RSA")
                .generatePrivate(PKCS8EncodedKeySpec(dosya.readBytes()))
            // PKCS#8 here holds only the private key. The public key is rebuilt with 65537, which
            // matches the F4 used in uret.
            KeyPair(acikAnahtariCikar(ozel), ozel)
        }.getOrNull()

        private fun uret(): KeyPair = KeyPairGenerator.getInstance("RSA")
            .also { it.initialize(RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4)) }
            .generateKeyPair()

        private fun yaz(dosya: File, cift: KeyPair) {
            dosya.writeBytes(cift.private.encoded)
            // Yalnızca bu uygulama okuyabilsin (diski okuyan başkası anahtarı çalamasın).
            runCatching {
                // Access is first cleared for everyone, then granted to the owner only. Failures
                // are ignored.
                dosya.setReadable(false, false); dosya.setReadable(true, true)
                dosya.setWritable(false, false); dosya.setWritable(true, true)
            }
        }

        /** Açık anahtarı özel anahtarın modülünden ve sabit 65537 üssünden kurar. */
        internal fun acikAnahtariCikar(ozel: PrivateKey): RSAPublicKey {
            val ozelKey = ozel as? RSAPrivateKey ?: error("RSA anahtarı gerekli")
            // KELIME is fixed at 64 words, so other sizes would not fit the key layout.
            require(ozelKey.modulus.bitLength() == 2048)
            return KeyFactory.getInstance("RSA").generatePublic(
                RSAPublicKeySpec(ozelKey.modulus, BigInteger.valueOf(US.toLong()))
            ) as RSAPublicKey
        }

        /**
         * ADB'nin ADBPublicKey yapısı. Sıra: kelime sayısı, n0inv, modül kelimeleri (32 bitlik,
         * küçük sonlu), R² mod n, üs. Toplam 524 bayt.
         */
        fun ikiliAcikAnahtar(acik: RSAPublicKey): ByteArray {
            val n = acik.modulus
            // 2^4096 mod n.
            val rr = BigInteger.ONE.shiftLeft(KELIME * 32)
                .multiply(BigInteger.ONE shl KELIME * 32).mod(n) // (2^2048)^2 mod n
            // This is -n⁻¹ mod 2³², the Montgomery constant. The inverse exists because an RSA
            // modulus is odd.
            val n0inv = BigInteger.valueOf(1L shl 32)
                .subtract(n.mod(BigInteger.valueOf(1L shl 32)).modInverse(BigInteger.valueOf(1L shl 32)))

            // 4 + 4 + 256 + 256 + 4 = 524 bytes.
            val buffer = ByteBuffer.allocate(4 + 4 + KELIME * 4 + KELIME * 4 + 4).order(ByteOrder.LITTLE_ENDIAN)
            buffer.putInt(KELIME)
            buffer.putInt(n0inv.toInt())
            kelimeler(buffer, n)
            kelimeler(buffer, rr)
            buffer.putInt(acik.publicExponent.toInt())
            return buffer.array()
        }

        /** Sayıyı en düşük kelimeden başlayarak 32 bitlik kelimeler hâlinde yazar. */
        private fun kelimeler(tampon: ByteBuffer, deger: BigInteger) {
            var kalan = deger
            val maske = BigInteger.ONE.shiftLeft(32).subtract(BigInteger.ONE)
            // Only the low 64 words are written and higher bits are dropped, so acikAnahtariCikar
            // requires a 2048-bit modulus.
            repeat(KELIME) { tampon.putInt(kalan.and(maske).toInt()); kalan = kalan.shiftRight(32) }
        }

        /** İmza dolgusunun bir kopyası. */
        internal fun imzaDolgusu(): ByteArray = IMZA_DOLGUSU.copyOf()

        /** Dolgu ile belirteci ham RSA (dolgusuz) özel anahtar işlemiyle imzalar. */
        fun imzala(ozel: PrivateKey, belirtec: ByteArray): ByteArray {
            val sifre = Cipher.getInstance("RSA/ECB/NoPadding")
            sifre.init(Cipher.ENCRYPT_MODE, ozel)
            // The 236-byte padding plus a 20-byte token make exactly 256 bytes, the 2048-bit
            // modulus size. Any other token length makes doFinal fail instead of signing.
            sifre.update(IMZA_DOLGUSU)
            return sifre.doFinal(belirtec)
        }

        /** Kayıtlı anahtar dosyasını siler. */
        fun sil(context: Context): Boolean {
            val f = dosya(context)
            return f.exists() && f.delete()
        }
    }
}
