/*
 * Manages acceptance of a bundled safe-usage text against the device's stored record and a remote
 * service. loadJson reads and caches the asset once and derives a version string from its version
 * field plus a content hash. checkRemoteApproval adopts a server-side acceptance locally, and
 * syncApproval records a new acceptance locally and, with a token, on the server. Both publish
 * their outcome through needsAcceptance, which isAccepted reads together with the stored version
 * and timestamp.
 */
package app.consent

import android.content.Context
import app.i18n.AppLanguages
import app.sync.VehicleCloudClient
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import java.security.MessageDigest

object SafeUsageConsent {
    private const val PREFS = "torvetro-guvenli-kullanim"
    private const val KEY_VERSION = "surum"
    private const val KEY_HASH = "metinOzet"
    private const val KEY_LANG = "dil"
    private const val KEY_TS = "kabulMs"
    private const val KEY_SYNCED = "sunucuyaKaydedildi"

    /**
     * Filled together by loadJson on first use and never cleared, so asset changes are only seen
     * in a new process.
     */
    private var cachedJson: JSONObject? = null
    private var cacheVersion: String? = null
    /**
     * Starts false, so before any remote check isAccepted depends only on stored preferences.
     */
    val needsAcceptance = MutableStateFlow(false)

    fun sha256Hex(bytes: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        return digest.joinToString("") { "%02x".format(it) }
    }

    @Synchronized
    fun loadJson(context: Context): JSONObject {
        // Synchronized, so concurrent first calls parse the asset only once.
        cachedJson?.let { return it }
        val bytes = context.assets.open("guvenli-kullanim.json").use {
            it.readBytes()
                .toString(Charsets.UTF_8)
                .replace("\r\n", "\n")
                .toByteArray(Charsets.UTF_8)
        }
        cachedJson = JSONObject(String(bytes, Charsets.UTF_8))
        // For example, a version field of 3 gives "guvenli-kullanim-3." followed by the first 12
        // hex digits of the normalized file's SHA-256.
        cacheVersion = "guvenli-kullanim-${cachedJson!!.getString(KEY_VERSION)}.${sha256Hex(bytes).take(12)}"
        return cachedJson!!
    }

    fun getVersion(context: Context): String = loadJson(context).let { cacheVersion!! }

    fun getLocalizedText(context: Context): JSONObject {
        val diller = loadJson(context).getJSONObject("diller")
        val lang = AppLanguages.current.code
        // Uses English when the current language code has no entry.
        return diller.optJSONObject(lang) ?: diller.getJSONObject("en")
    }

    /**
     * All three conditions must hold: no pending request, a stored version equal to the current
     * asset version, and a positive stored timestamp.
     */
    fun isAccepted(context: Context): Boolean =
        !needsAcceptance.value &&
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_VERSION, "") == getVersion(context) &&
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_TS, 0L) > 0L

    suspend fun checkRemoteApproval(
        context: Context,
        registrationToken: String,
        enabledProvider: () -> Boolean,
    ) {
        val lang = AppLanguages.current.code
        val json = VehicleCloudClient.requestWithDefaults(
            path = "Bulut/GuvenliKullanim?dil=$lang",
            token = registrationToken,
        )
        val model = json.getJSONObject("model")
        // When disabled, the method returns before changing needsAcceptance or preferences.
        if (!enabledProvider.invoke()) return
        val mustAccept = model.getBoolean("kabulGerekli")
        if (!mustAccept &&
            model.getString(KEY_VERSION) == getVersion(context) &&
            model.optLong(KEY_TS) > 0
        ) {
            val serverLang = model.getString(KEY_LANG)
            val fallback = loadJson(context).getJSONObject("diller").getJSONObject(serverLang).getString("metin")
            // The server's hash must match the local text in the server's language, otherwise
            // check throws and nothing is stored.
            check(model.getString(KEY_HASH) == sha256Hex(fallback.toByteArray(Charsets.UTF_8)))
            // check also throws if the synchronous commit fails.
            check(
                context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString(KEY_VERSION, getVersion(context))
                    .putString(KEY_HASH, model.getString(KEY_HASH))
                    .putString(KEY_LANG, serverLang)
                    .putLong(KEY_TS, model.getLong(KEY_TS))
                    .putBoolean(KEY_SYNCED, true)
                    .commit(),
            )
        }
        // The server's mustAccept flag or a version differing from the local asset version always
        // wins here, even after a successful adoption above.
        needsAcceptance.value = mustAccept || model.getString(KEY_VERSION) != getVersion(context)
    }

    suspend fun syncApproval(
        context: Context,
        registrationToken: String,
    ) {
        val text = getLocalizedText(context).getString("metin")
        val diller = loadJson(context).getJSONObject("diller")
        // Mirrors the fallback in getLocalizedText, so the stored language matches the hashed
        // text.
        val lang = if (diller.optJSONObject(AppLanguages.current.code) != null) AppLanguages.current.code else "en"
        val hash = sha256Hex(text.toByteArray(Charsets.UTF_8))
        // A blank token records acceptance locally only, using the device clock and marking it
        // unsynced.
        val shouldSyncServer = registrationToken.isNotBlank()
        var acceptedAt = System.currentTimeMillis()
        if (shouldSyncServer) {
            val json = JSONObject()
                .put(KEY_VERSION, getVersion(context))
                .put(KEY_LANG, lang)
                .put(KEY_HASH, hash)
                .put("kabulMi", true)
            val resp = VehicleCloudClient.requestWithDefaults(
                "Bulut/GuvenliKullanimOnay",
                json,
                registrationToken,
            )
            val model = resp.getJSONObject("model")
            check(!model.getBoolean("kabulGerekli"))
            // The server's timestamp replaces the local clock value.
            acceptedAt = model.getLong(KEY_TS)
        }
        check(
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_VERSION, getVersion(context))
                .putString(KEY_HASH, hash)
                .putString(KEY_LANG, lang)
                .putLong(KEY_TS, acceptedAt)
                .putBoolean(KEY_SYNCED, shouldSyncServer)
                .commit(),
        )
        needsAcceptance.value = false
    }
}
