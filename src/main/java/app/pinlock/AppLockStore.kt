package app.pinlock

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import org.json.JSONObject
import java.security.KeyStore
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * PIN kilit deposunun şifreli tutulduğu yer.
 *
 * Düz metin diske yazılmaz: JSON, `AndroidKeyStore` anahtarıyla AES‑256/GCM ile şifrelenir;
 * şifreleyicinin ürettiği IV şifreli metnin başına eklenir ve Base64 olarak tek bir
 * `SharedPreferences` alanına yazılır. Bozulmayı veya kurcalamayı GCM etiketi ve sabit bir AAD yakalar.
 * Anahtar alınamıyorsa/şifre çözülemiyorsa [LockStoreException] fırlar.
 */
class AppLockStore(context: Context) {
    /**
     * Private per-app file; every lock field lives under the keys "acik" and "veri" in this one
     * file.
     */
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("uygulama_kilidi", Context.MODE_PRIVATE)

    /** `null` = kilit hiç kurulmamış (açık değil ve kayıt yok); aksi hâlde kayıtlı durum. */
    fun load(): LockData? {
        val acik = prefs.getBoolean("acik", false)
        val veri = prefs.getString("veri", null)
        // Neither the flag nor the payload exists, so the lock was never set up. A payload without
        // the flag still goes on to be decrypted.
        if (!acik && veri == null) return null // temiz kurulum
        if (veri == null) {
            // A set flag with no payload is reported as an error, not read as "no lock".
            throw LockStoreException("kayıt yok") // açık denmiş ama kayıt yok
        }
        val json = try {
            decrypt(veri)
        } catch (e: Exception) {
            // Only the exception class name is kept, so the message never carries key or payload
            // details.
            throw LockStoreException(e.javaClass.simpleName)
        }
        return try {
            lockDataFromJson(JSONObject(json))
        } catch (e: Exception) {
            // Both JSON parse errors and mapping errors from lockDataFromJson end up here.
            throw LockStoreException("biçim")
        }
    }

    /** [lockData]’yı şifreleyip yazar; `null` ise kilidi kaldırır. `commit()` başarısızsa fırlatır. */
    fun save(lockData: LockData?) {
        val ok = if (lockData == null) {
            // The payload is removed and the flag cleared in one commit, so they change together.
            prefs.edit().remove("veri").putBoolean("acik", false).commit()
        } else {
            val e = prefs.edit()
            val json = JSONObject()
                .put("pinTuz", lockData.pinSalt ?: JSONObject.NULL)
                .put("pinOzet", lockData.pinHash ?: JSONObject.NULL)
                .put("kodTuz", lockData.codeSalt ?: JSONObject.NULL)
                .put("kodOzet", lockData.codeHash ?: JSONObject.NULL)
                .put("yineleme", lockData.rounds)
                .put("hata", lockData.failCount)
                .put("beklemeBitisMs", lockData.lockUntilMs)
                .put("beklemeAcilis", lockData.lockStartMs)
                .put("beklemeKalanMs", lockData.remainingWaitMs)
                .put("yeniPinGerekli", lockData.newPinRequired)
                .put("sahipHesap", lockData.ownerAccount ?: JSONObject.NULL)
                .put("kilitlenmeMs", lockData.lockDurationMs)
                .put("surum", 1)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV is passed in; the key requires randomized encryption, so the cipher makes a
            // fresh 12-byte IV.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
            cipher.updateAAD(aad)
            val ct = cipher.doFinal(json.toString().toByteArray(Charsets.UTF_8))
            val out = Base64.getEncoder().encodeToString(cipher.iv + ct) // iv(12) ‖ ct+tag
            // The editor is committed only after encryption succeeds. If encryption throws,
            // nothing is written.
            e.putString("veri", out).putBoolean("acik", true).commit()
        }
        if (!ok) throw IllegalStateException("Kilit kaydı yazılamadı")
    }

    fun decrypt(b64: String): String {
        val data = Base64.getDecoder().decode(b64)
        // The buffer must hold the 12-byte IV plus the 16-byte tag (28 bytes) and at least one
        // ciphertext byte.
        require(data.size > 28)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            getOrCreateKey(),
            GCMParameterSpec(128, data, 0, 12),
        )
        // The AAD must equal the one used in save, or doFinal fails tag verification.
        cipher.updateAAD(aad)
        val pt = cipher.doFinal(data, 12, data.size - 12)
        return String(pt, Charsets.UTF_8) // UTF‑8 olarak çöz
    }

    companion object {
        /**
         * Changing this string makes every stored record undecryptable.
         */
        val aad = "torvetro/uygulama-kilidi/1".toByteArray(Charsets.UTF_8)

        /** `AndroidKeyStore` içindeki anahtarı döndürür; yoksa AES‑256/GCM anahtarı üretir. */
        fun getOrCreateKey(): SecretKey {
            val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            (ks.getKey("torvetro_uygulama_kilidi_v1", null) as? SecretKey)?.let { return it }
            val gen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            gen.init(
                KeyGenParameterSpec.Builder(
                    "torvetro_uygulama_kilidi_v1",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .setRandomizedEncryptionRequired(true) // IV açıkça verilmesin — şifreleyici üretsin
                    .build(),
            )
            // A newly generated key cannot decrypt a payload written under an earlier key.
            return gen.generateKey()
        }
    }
}
