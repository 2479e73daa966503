package app.torvetro.arac.lisans

import app.input.localize
import app.license.auto.LicenseContent
import app.license.auto.LicenseStatus
import app.license.auto.LicenseType
import org.json.JSONObject
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

private const val GUN_MS = 24L * 60L * 60L * 1000L

/** PEM biçimindeki ("-----BEGIN PUBLIC KEY-----") X.509 RSA genel anahtarını okur. */
internal fun parseGenelAnahtar(yazi: String): PublicKey {
    val govde = yazi.lines()
        .filterNot { it.startsWith("-----") }
        .joinToString("") { it.trim() }
    return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getMimeDecoder().decode(govde)))
}

/**
 * Belge "<içerik>.<imza>" biçimindedir (ikisi de base64url). İmza, içerik parçasının SHA256withRSA
 * imzasıdır; genel anahtarla doğrulanmayan ya da okunamayan belge null verir.
 */
internal fun decodeLicense(belge: String, anahtar: PublicKey): LicenseContent? = runCatching {
    val parcalar = belge.trim().split('.')
    if (parcalar.size != 2) return null
    val dogrulayici = Signature.getInstance("SHA256withRSA")
    dogrulayici.initVerify(anahtar)
    dogrulayici.update(parcalar[0].toByteArray(Charsets.US_ASCII))
    if (!dogrulayici.verify(Base64.getUrlDecoder().decode(parcalar[1]))) return null
    val icerik = JSONObject(String(Base64.getUrlDecoder().decode(parcalar[0]), Charsets.UTF_8))
    LicenseContent(
        licenseCode = icerik.getString("lisansKod"),
        vehicle = icerik.getString("arac"),
        plan = icerik.getString("plan"),
        subscriptionEnd = if (icerik.isNull("abonelikBitis")) null else icerik.getLong("abonelikBitis"),
        rentalEnd = icerik.getLong("kiraBitis"),
        issuedAt = icerik.getLong("verilis"),
    )
}.getOrNull()

/**
 * Kayıtlı belgeyi değerlendirir. Süreler belgede saniye olarak durur. İptal kaydı, belge yokluğu,
 * imza, araç, geri alınmış saat, abonelik/deneme bitişi ve çevrimdışı kira süresi sırayla denetlenir.
 */
internal fun evaluateLicense(
    encoded: String?,
    key: PublicKey,
    vehicleFp: String,
    nowMs: Long,
    lastSeenMs: Long,
    lastSyncMs: Long,
    revokedMessage: String?,
): LicenseStatus {
    fun durum(tur: LicenseType, icerik: LicenseContent? = null, kalanGun: Long? = null) =
        LicenseStatus(tur, icerik, localize(tur.metinKod, "n" to kalanGun), kalanGun)

    if (revokedMessage != null) return LicenseStatus(LicenseType.IPTAL, message = revokedMessage)
    if (encoded.isNullOrBlank()) return durum(LicenseType.YOK)
    val icerik = decodeLicense(encoded, key) ?: return durum(LicenseType.BOZUK)
    if (icerik.vehicle != vehicleFp) return durum(LicenseType.BASKA_ARAC, icerik)
    if (nowMs < lastSeenMs) return durum(LicenseType.SAAT, icerik)
    val abonelikBitisMs = icerik.subscriptionEnd?.let { it * 1000L }
    if (abonelikBitisMs != null && nowMs >= abonelikBitisMs) {
        return durum(if (icerik.plan == "deneme") LicenseType.DENEME_DOLDU else LicenseType.ABONELIK_DOLDU, icerik)
    }
    val kiraBitisMs = icerik.rentalEnd * 1000L
    if (nowMs >= kiraBitisMs) return durum(LicenseType.UZUN_SURE, icerik)
    // Son yenilemeden bir günden uzun süre geçtiyse kira bitimine kalan gün gösterilir.
    if (nowMs - lastSyncMs > GUN_MS) {
        return durum(LicenseType.CEVRIMDISI, icerik, (kiraBitisMs - nowMs + GUN_MS - 1) / GUN_MS)
    }
    return durum(LicenseType.ETKIN, icerik, abonelikBitisMs?.let { (it - nowMs + GUN_MS - 1) / GUN_MS })
}
