/*
 * Manages the vehicle's license. It asks a server for signed license documents, checks them
 * locally against a bundled public key, the vehicle fingerprint and the license code, and stores
 * accepted ones in private shared preferences. denetle re-reads the stored document and publishes
 * the result on durum. Every path that stores or deletes a document calls it afterwards, so the
 * flow stays current. Activation, renewal and pairing-status queries queue on belgeKilidi, and
 * istek runs each server call on the IO dispatcher. A 403 or 404 on renewal stores a revocation
 * message, which blocks further renewals until yeniKodIcinSifirla clears it.
 */
package app.torvetro.arac.lisans

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import app.torvetro.arac.R
import app.torvetro.arac.byd.BydBaglami
import app.input.localize
import app.license.auto.AutoLicenseChecker
import app.license.auto.Completed
import app.license.auto.ErrorResult
import app.license.auto.autoStartLicenseCheck
import app.license.auto.licenseHttpRequest
import app.license.auto.LicenseSaved
import app.license.auto.LicenseStatus
import app.license.auto.LicenseType
import app.license.auto.MatchInfo
import app.license.auto.MatchStartResult
import app.license.auto.Pending
import app.license.auto.RequestResult
import app.license.auto.ServerResponse
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.PublicKey
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

object LisansYoneticisi {
    /** Belge yenilemeleri arasındaki en kısa süre. */
    const val YENILEME_ARALIGI_MS = 6L * 60L * 60L * 1000L

    /**
     * Preference keys in the torvetro_lisans file. LISANS_KOD is also used as the JSON field name
     * in renewal bodies and stored documents.
     */
    private const val SON_YENILEME = "sonYenileme"
    private const val BELGE = "belge"
    private const val LISANS_KOD = "lisansKod"
    private const val IPTAL_MESAJI = "iptalMesaji"
    private const val SON_GORULEN = "sonGorulen"

    /** Bir kez okunup saklanan genel anahtar ve araç parmak izi. */
    private var cachedAnahtar: PublicKey? = null
    private var cachedParmakIzi: String? = null

    /**
     * Holds a checking message until denetle first runs and replaces it.
     */
    private val _durum = MutableStateFlow(
        LicenseStatus(
            type = LicenseType.YOK,
            message = localize("ls.denetleniyor"),
        ),
    )
    val durum: StateFlow<LicenseStatus> = _durum.asStateFlow()

    /** Belge isteyen ve eşleme durumunu soran işlemler bu kilitle sıraya girer. */
    private val belgeKilidi = Mutex()

    /** Otomatik başlatma akışı. */
    private val otomatikAkis = AutoLicenseChecker()
    /**
     * Progress of otomatikBaslat. It is exposed directly from AutoLicenseChecker and is separate
     * from durum.
     */
    val otomatikDurum = otomatikAkis.stateFlow

    /**
     * anahtar, denetle and parmakIzi all lock the same object monitor. denetle can call the other
     * two because JVM monitors are reentrant.
     */
    @Synchronized
    private fun anahtar(context: Context): PublicKey {
        cachedAnahtar?.let { return it }
        // The key is parsed once per process. Later calls return the cached instance without
        // touching resources.
        val yazi = context.resources.openRawResource(R.raw.lisans_anahtari)
            .bufferedReader().use { it.readText() }
        return parseGenelAnahtar(yazi).also { cachedAnahtar = it }
    }

    /** Sunucu isteklerinde kullanılan araç bilgileri. */
    fun aracGovdesi(context: Context): JSONObject =
        JSONObject()
            .put("aracParmakIzi", parmakIzi(context))
            .put("uygulamaSurum", "0.15.33")
            .put("imzaOzet", imzaOzeti(context))

    /**
     * Yenilemeyi ve aktivasyonu ortak yoldan gönderir.
     * Belge dönerse imzası yerelde doğrulanır; geçerliyse saklanır.
     */
    suspend fun belgeIste(
        context: Context,
        islem: String,
        govde: JSONObject,
        aktivasyonMu: Boolean,
    ): RequestResult = belgeKilidi.withLock {
        // Geçerli bir lisans varken otomatik başlatma isteği sunucuya gitmez.
        if (islem == "OtomatikBaslat" && denetle(context).type.isActive()) {
            // Success is reported without a server call, with the message of the status that
            // denetle has just published.
            return@withLock RequestResult(true, durum.value.message, null)
        }
        // Yenilenen kod kayıtlı lisans koduyla aynı değilse istek gönderilmez.
        if (islem == "Yenile") {
            // An empty or missing code in the body becomes an empty string, which never equals a
            // stored code. A missing stored code is null, so the request is also refused.
            val gelen = govde.optString(LISANS_KOD)
            val aktif = tercihler(context).getString(LISANS_KOD, null)
            if (gelen != aktif) return@withLock RequestResult(false, durum.value.message, null)
        }
        // A null from istek means the server was not reached. The generic message is returned and
        // nothing stored changes.
        val yanit = istek("POST", islem, govde)
            ?: return@withLock RequestResult(false, ulasilamadi, null)
        val belge = yanit.body
        if (belge != null) {
            // A document that fails verification is reported as a failure with the no-response
            // message. The previously stored document stays untouched.
            val kaydedildi = belgeKaydet(context, belge)
            if (!kaydedildi) {
                return@withLock RequestResult(
                    false, localize("ls.yanitYok"), null,
                )
            }
            // Success follows the evaluation that belgeKaydet triggered, so a verified but expired
            // document still returns false.
            return@withLock RequestResult(durum.value.type.isActive(), durum.value.message, null)
        }
        val hata = yanit.message

        // Activation errors never delete the stored license. Only renewal-type requests treat 403
        // or 404 as a revocation.
        if (!aktivasyonMu && yanit.statusCode in listOf(403, 404)) {
            // 403/404: belge silinir, sunucunun mesajı iptal kaydı olarak saklanır.
            tercihler(context).edit()
                .remove(BELGE)
                .putString(IPTAL_MESAJI, hata)
                .apply()
            // This republishes durum without the deleted document and with the stored revocation
            // message.
            denetle(context)
        }

        return@withLock RequestResult(false, hata, yanit.errorCode)
    }

    /**
     * Belgenin imzasını, araç parmak iziyle eşleşmesini ve lisans kodu
     * bağını yerelde doğrular; biri tutmazsa belge kaydedilmez.
     */
    private fun belgeKaydet(context: Context, istekGovdesi: JSONObject): Boolean {
        // The parameter is the document object itself: the encoded "belge" string and the license
        // code inside it.
        val belgeParcalari = istekGovdesi.optString("belge")
        val beklenenLisansKod = istekGovdesi.optString(LISANS_KOD)
        val belge = decodeLicense(belgeParcalari, anahtar(context)) ?: return false
        // A document issued for another fingerprint is rejected even if its signature is valid.
        if (belge.vehicle != parmakIzi(context)) return false
        if (belge.licenseCode != beklenenLisansKod) return false
        // This check comes after the equality check, so an empty code in both the document and the
        // JSON is still rejected here.
        if (beklenenLisansKod.isBlank()) return false
        tercihler(context).edit()
            .putString(BELGE, belgeParcalari)
            .putString(LISANS_KOD, beklenenLisansKod)
            .putLong(SON_YENILEME, System.currentTimeMillis())
            .remove(IPTAL_MESAJI)
            .apply()
        // Saving clears any revocation message and restarts the renewal interval before the status
        // is re-evaluated.
        denetle(context)
        return true
    }

    /** Kayıtlı belgeyi değerlendirir ve sonucu [durum] üzerinden yayar. */
    @Synchronized
    fun denetle(context: Context): LicenseStatus {
        val p = tercihler(context)
        val simdi = System.currentTimeMillis()
        // Görülen en son zaman yalnız ileri taşınır.
        val sonGorulen = p.getLong(SON_GORULEN, 0L)
        // If the clock is earlier than the stored value, the stored value stays. evaluateLicense
        // always receives the value read before this call's update.
        if (simdi > sonGorulen) {
            p.edit().putLong(SON_GORULEN, simdi).apply()
        }

        // A missing document arrives as null, and a missing sync or last-seen time arrives as 0.
        val sonuc = evaluateLicense(
            encoded = p.getString(BELGE, null),
            key = anahtar(context),
            vehicleFp = parmakIzi(context),
            nowMs = simdi,
            lastSeenMs = sonGorulen,
            lastSyncMs = p.getLong(SON_YENILEME, 0L),
            revokedMessage = p.getString(IPTAL_MESAJI, null),
        )
        _durum.value = sonuc
        return sonuc
    }

    // ─── Eşleme ───────────────────────────────────────────────────────

    /** Sunucuda yeni bir eşleme kodu başlatır. */
    suspend fun eslesmeBaslat(
        context: Context,
        denemeMi: Boolean = false,
    ): MatchStartResult {
        // This call does not take belgeKilidi because it stores nothing locally.
        val yanit = istek(
            "POST",
            "EslesmeBaslat",
            aracGovdesi(context).put("denemeOnayi", denemeMi),
        ) ?: return MatchStartResult(null, ulasilamadi)
        val govde = yanit.body
            ?: return MatchStartResult(null, yanit.message)
        // Any exception while parsing, including the require failure for a missing trial key,
        // becomes a null match with the no-response message.
        return runCatching {
            MatchStartResult(eslesmeYanitiniCoz(govde, denemeMi, yanit.timeMs), yanit.message)
        }.getOrElse { MatchStartResult(null, localize("ls.yanitYok")) }
    }

    /**
     * Eşleme durumunu sorgular; tamamlanmışsa gelen belgeyi yerelde
     * doğrulayıp kaydeder.
     */
    suspend fun eslesmeDurumSor(
        context: Context,
        kod: String,
        sorguAnahtari: String? = null,
    ) = belgeKilidi.withLock {
        // The code is URL-encoded because it goes into the path of the GET request.
        val encoded = URLEncoder.encode(kod, "UTF-8")
        // Deneme sorgusu, sorgu anahtarıyla birlikte POST ile gider.
        val yanit = (if (sorguAnahtari == null) {
            istek("GET", "EslesmeDurum/$encoded?aracParmakIzi=${parmakIzi(context)}", null)
        } else {
            istek(
                "POST",
                "DenemeEslesmeDurum",
                JSONObject()
                    .put("eslesmeKod", kod)
                    .put("aracParmakIzi", parmakIzi(context))
                    .put("sorguAnahtari", sorguAnahtari),
            )
        }) ?: return@withLock ErrorResult(ulasilamadi)
        val govde = yanit.body
        if (govde != null) {
            // Both a "Tamamlandi" status and a nested document object are needed. Any other body
            // counts as still pending.
            val belge = govde.optString("durum") == "Tamamlandi" &&
                govde.optJSONObject("belge") != null
            return@withLock if (belge && belgeKaydet(context, govde.getJSONObject("belge"))) {
                LicenseSaved
            } else if (belge) {
                ErrorResult(localize("ls.yanitYok"))
            } else {
                Pending
            }
        }
        val hata = yanit.message
        // With no body, a 404 ends pairing with the server's message. Other statuses are plain
        // errors.
        if (yanit.statusCode == 404) Completed(hata) else ErrorResult(hata)
    }

    /**
     * Eşleme başlatma yanıtını çözer. Bitiş zamanı, sunucu saati yoksa
     * yerel saate göre hesaplanır. Deneme yolunda geçerli bir sorgu
     * anahtarı zorunludur.
     */
    @Throws(JSONException::class)
    internal fun eslesmeYanitiniCoz(
        model: JSONObject,
        denemeMi: Boolean,
        sunucuSaatiMs: Long,
        simdiMs: Long = System.currentTimeMillis(),
    ): MatchInfo {
        // The remaining validity is measured against the server clock when timeMs is positive,
        // then added to the local clock. For example, an expiry of 10:05 with server time 10:00
        // gives 5 minutes. At local 09:58 the result is 10:03 local. With timeMs of 0 the expiry
        // is used as is.
        val toleransMs = OffsetDateTime.parse(model.getString("gecerlilikBitisTarih"))
            .toInstant().toEpochMilli() - (sunucuSaatiMs.takeIf { it > 0L } ?: simdiMs)
        // Only exactly 64 lowercase hex characters are accepted. Anything else, including an empty
        // string, becomes null.
        val anahtar = model.optString("sorguAnahtari")
            .takeIf { it.matches(Regex("[0-9a-f]{64}")) }
        require(!denemeMi || anahtar != null) { "Deneme sorgu anahtarı eksik." }

        return MatchInfo(
            expiresMs = simdiMs + toleransMs,
            code = model.getString("eslesmeKod"),
            address = model.getString("adres"),
            queryKey = anahtar,
        )
    }

    /** Sunucuya ulaşılamadığında gösterilen metin. */
    private val ulasilamadi: String get() = localize("ls.ulasilamadi")

    /**
     * The fingerprint is computed once per process and cached, so later hardware or setting
     * changes are not seen until restart.
     */
    @SuppressLint("HardwareIds")
    @Synchronized
    fun parmakIzi(context: Context): String {
        cachedParmakIzi?.let { return it }

        // Önce BYD gövde cihazından VIN okunur; okunamazsa SSAID kullanılır.
            val vin = runCatching {
                // The vehicle body device is reached by reflection. A missing class, method or any
                // thrown exception makes vin null.
                val bydCihazi = Class.forName("android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice")
                    .getMethod("getInstance", Context::class.java)
                    .invoke(null, BydBaglami(context.applicationContext))
                // The first method that returns a string of at least 11 characters after trimming
                // wins. Shorter values fall through to the next method name.
                listOf("getRealAutoVIN", "getAutoVIN").firstNotNullOfOrNull { yol ->
                    (bydCihazi?.javaClass?.getMethod(yol)?.invoke(bydCihazi) as? String)
                        ?.trim()
                        ?.takeIf { it.length >= 11 }
                }
            }.getOrNull()

        // A null ANDROID_ID still yields the string "android:null".
        val ham = vin ?: run {
            val androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID,
            )
            "android:$androidId"
            }
        // The raw value is prefixed and hashed, so the server only receives a 64-character
        // lowercase hex digest.
        return ozet("torvetro-arac-v1:$ham").also { cachedParmakIzi = it }
    }

    /** Uygulama imza sertifikasının SHA-256 özeti; alınamazsa null. */
    fun imzaOzeti(context: Context): String? = runCatching {
        // Only the first signer of the APK contents is hashed. Any exception or null along the
        // chain returns null.
        context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            .signingInfo?.apkContentsSigners?.firstOrNull()?.toByteArray()
            ?.let { imza ->
                MessageDigest.getInstance("SHA-256")
                    .digest(imza)
                    .joinToString("") { "%02x".format(it) }
            }
        }.getOrNull()

    /**
     * The hex output is lowercase and two characters per byte, so a SHA-256 digest is always 64
     * characters.
     */
    private fun ozet(metin: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(metin.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * The application context is used so the same preferences file is opened from any caller's
     * context.
     */
    private fun tercihler(context: Context) =
        context.applicationContext.getSharedPreferences("torvetro_lisans", Context.MODE_PRIVATE)

    /** Kayıtlı lisans belgesi; yoksa boş metin. */
    fun bulutBelgesi(context: Context): String =
        tercihler(context).getString(BELGE, "") ?: ""

    /**
     * The HTTP call runs on the IO dispatcher. Callers treat a null result as an unreachable
     * server.
     */
    private suspend fun istek(yontem: String, yol: String, govde: JSONObject?): ServerResponse? =
        withContext(
            Dispatchers.IO,
        ) { licenseHttpRequest(yol, yontem, govde) }

    /** Aktivasyon kodu aracın lisansına çevrilir; belge dönerse saklanır. */
    suspend fun aktiveEt(context: Context, kod: String): RequestResult =
        belgeIste(
            context,
            "AktiveEt",
            aracGovdesi(context).put("aktivasyonKod", kod.trim()),
            aktivasyonMu = true,
        )

    /**
     * Mevcut lisansı yeniletir. Lisans kodu yoksa, iptal kaydı varsa ya da
     * (zorla değilse) yenileme aralığı dolmadıysa istek gönderilmez.
     *
     * @return null=istek gerekmedi, değilse isteğin sonucu.
     */
    suspend fun yenileGerekirse(context: Context, zorla: Boolean = false): RequestResult? {
        val p = tercihler(context)
        // Without a stored license code nothing can be renewed, so null means no request was
        // needed.
        val lisansKod = p.getString(LISANS_KOD, null) ?: return null
        // A stored revocation message blocks renewal even when zorla is true.
        if (p.getString(IPTAL_MESAJI, null) != null) return null
        // A missing SON_YENILEME reads as 0, so a license that was never renewed is always due.
        // Otherwise at least 21,600,000 ms (six hours) must have passed.
        val gerekiyor = zorla ||
            System.currentTimeMillis() - p.getLong(SON_YENILEME, 0L) >= YENILEME_ARALIGI_MS
        if (!gerekiyor) return null

        return belgeIste(
            context,
            "Yenile",
            aracGovdesi(context).put(LISANS_KOD, lisansKod),
            aktivasyonMu = false,
        )
    }

    /** Yeni kod girilmeden önce iptal kaydını, belgeyi ve lisans kodunu siler. */
    fun yeniKodIcinSifirla(context: Context) {
        // This clears the revocation message, so yenileGerekirse and renewal can work again once a
        // new code is stored.
        tercihler(context).edit()
            .remove(IPTAL_MESAJI)
            .remove(BELGE)
            .remove(LISANS_KOD)
            .apply()
        // This publishes the status for a vehicle with no stored document.
        denetle(context)
    }

    /** Son başarılı yenilemenin zamanı (ms). */
    fun sonYenilemeMs(context: Context): Long =
        tercihler(context).getLong(SON_YENILEME, 0L)

    /**
     * Otomatik başlatma akışını yürütür; ilerleyişi [otomatikDurum]
     * üzerinden yayılır.
     */
    suspend fun otomatikBaslat(
        context: Context,
        zorla: Boolean = false,
    ) = otomatikAkis.checkLicense(
        { denetle(context).type.isActive() },
        { autoStartLicenseCheck(context) },
        zorla,
    )
}
