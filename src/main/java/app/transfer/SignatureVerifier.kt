/*
 * Checks a JSON verification reply. The imza must be a 43-character URL-safe token, and the code a
 * dotted token that ends in that imza. The metin must bind the checksum, the signature and the
 * digest. A pass yields a LinkTarget; any failure yields "gecersiz".
 */
package app.transfer

import app.kayit.TextStateHolder
import org.json.JSONObject
import java.util.regex.Pattern

// İmzayı, doğrulama kodunu ve metni denetler; hepsi uyuyorsa bağlantı hedefini,
// değilse "gecersiz" sonucunu döndürür.
object SignatureVerifier {

    val tokenPattern = Pattern.compile("[A-Za-z0-9_-]{43}").toRegex()
    val signedTokenPattern = Pattern.compile("[A-Za-z0-9_-]{1,1050}\\.[A-Za-z0-9_-]{43}").toRegex()

    init {
        Pattern.compile("[A-Za-z0-9_-]{22}")
    }

    fun parseVerification(json: JSONObject?, checksum: String, signature: String, ozet: VideoMetadata): TextStateHolder {
        // A null json, a missing key or a non-string value returns failure at the first such
        // field.
        val imza = json?.opt("imza") as? String ?: return TextStateHolder(null, 6, "gecersiz")
        val dogrulamaKodu = json.opt("dogrulamaKodu") as? String ?: return TextStateHolder(null, 6, "gecersiz")
        val metin = json.opt("metin") as? String ?: return TextStateHolder(null, 6, "gecersiz")

        val validImza = tokenPattern.matches(imza)
        val validCodeLen = dogrulamaKodu.length <= 1100
        val validCode = signedTokenPattern.matches(dogrulamaKodu)
        val signedSuffix = dogrulamaKodu.endsWith(".$imza")

        if (!validImza || !validCodeLen || !validCode || !signedSuffix) {
            return TextStateHolder(null, 6, "gecersiz")
        }

        // With checksum abc, the prefix is kod=abc; so kod=abc;sha256=D;nonce=N passes when the
        // digest is D and the signature is N.
        val expectedMetin = StringBuilder()
            .append("kod=").append(checksum).append(';')
            .toString()

        return if (metin.startsWith(expectedMetin) && metin.endsWith(";nonce=$signature") &&
            metin.contains(";sha256=${ozet.digest};")
        ) {
            TextStateHolder(LinkTarget(0, imza, dogrulamaKodu), 6, null)
        } else {
            TextStateHolder(null, 6, "gecersiz")
        }
    }
}
