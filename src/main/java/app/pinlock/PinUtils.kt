/*
 * Provides the helpers behind PinManager: PBKDF2-HMAC-SHA256 key derivation, creation and
 * normalization of 12-symbol recovery codes, and a PIN strength check. Codes are made in dashed
 * groups of four, and normalizeCode reduces them to the bare form that is hashed.
 */
package app.pinlock

import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

object PinUtils {

    val commonPins: Set<String> = setOf(
        "123321", "112233", "159753", "147258", "258369", "789456",
        "159357", "147852", "102030", "123654", "321654", "696969",
        "520520", "654123", "987654", "11223344", "13579246", "12344321",
        "20202020", "19901990", "852456", "741852", "963852", "369258",
        "753951", "159951", "121314", "131415", "010203", "112358",
        "314159",
    )

    /**
     * 30 symbols: the digits 2 to 9 and the letters except I, L, O and U.
     */
    private const val CODE_CHARS = "23456789ABCDEFGHJKMNPQRSTVWXYZ"

    fun normalizeCode(girdi: String): String? {
        val full = girdi
            .uppercase()
            .filter { it != '-' && !it.isWhitespace() }
        // Case, dashes and spaces are ignored: "abcd-efgh jkmn" becomes ABCDEFGHJKMN.
        if (full.length != 12) return null
        if (!full.all { it in CODE_CHARS }) return null
        return full
    }

    fun generateCode(rastgele: SecureRandom): String {
        val chars = CharArray(12) { CODE_CHARS[rastgele.nextInt(CODE_CHARS.length)] }
        return String(chars).chunked(4).joinToString("-")
    }

    fun deriveKey(girdi: String, bs: ByteArray, i: Int): ByteArray {
        val karakterler = girdi.toCharArray()
        val spec = PBEKeySpec(karakterler, bs, i, 256)
        return try {
            // Yields a 32-byte key, and the finally block wipes the char copies even when
            // derivation throws.
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        } finally {
            spec.clearPassword()
            karakterler.fill('\u0000')
        }
    }

    fun assessPinStrength(pin: String): PinSorunu? {
        if (pin.length !in 6..8) return PinSorunu.UZUNLUK
        if (pin.any { it !in '0'..'9' }) return PinSorunu.RAKAM_DEGIL
        if (pin in commonPins) return PinSorunu.ZAYIF

        // ardisik rakamlar arasindaki fark hep ayniysa (123456, 975319 gibi) PIN zayiftir
        val farklar = (0 until pin.lastIndex).map { (pin[it + 1] - pin[it] + 10) % 10 }
        if (farklar.distinct().size == 1) return PinSorunu.ZAYIF
        // kendini tekrarlayan bir parcadan olusan PIN'ler (121212, 123123 gibi)
        val maxPeriod = pin.length / 2
        for (period in 1..maxPeriod) {
            if (pin.length % period == 0 &&
                pin.take(period).repeat(pin.length / period) == pin
            ) return PinSorunu.ZAYIF
        }
        // A PIN made of two digits fails even if it is not periodic, for example 112211.
        if (pin.toSet().size <= 2) return PinSorunu.ZAYIF
        return null
    }
}
