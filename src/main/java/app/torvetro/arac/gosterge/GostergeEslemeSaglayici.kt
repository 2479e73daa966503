package app.torvetro.arac.gosterge

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Process
import android.util.Base64
import app.torvetro.arac.servis.TorvetroServisi
import java.security.SecureRandom

/**
 * Gösterge yardımcısının (`content call --uri content://app.torvetro.arac.gosterge.esleme`)
 * sağlayıcısı. `eslestir` yardımcının el sıkışma anahtarını (`anahtar`, 32 bayt, base64),
 * `kurtar` servisin yeniden başlatılıp başlatılmadığını (`baslatildi`) verir, `ayna` yardımcının ayna
 * binder'ını (`b`) kontrol bağlantısı olarak alır. Yalnızca kabuk
 * (2000) ve kök (0) kullanıcısı çağırabilir.
 */
class GostergeEslemeSaglayici : ContentProvider() {

    override fun onCreate(): Boolean = true

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        val arayan = Binder.getCallingUid()
        if (arayan != Process.SHELL_UID && arayan != Process.ROOT_UID) throw SecurityException("esleme")
        val c = context ?: return null
        return when (method) {
            "eslestir" -> Bundle().apply { putString("anahtar", anahtar(c)) }
            "kurtar" -> {
                val kimlik = Binder.clearCallingIdentity()
                val baslatildi = try {
                    c.startService(Intent(c, TorvetroServisi::class.java)) != null
                } finally {
                    Binder.restoreCallingIdentity(kimlik)
                }
                Bundle().apply { putBoolean("baslatildi", baslatildi) }
            }
            // Yardımcının ayna binder'ı (MirrorService): uygulamanın kontrol bağlantısı olur.
            "ayna" -> {
                DeviceDiagnostics.controlBinder = extras?.getBinder("b")
                Bundle()
            }
            else -> null
        }
    }

    /** İlk istekte üretilir ve "gosterge" tercihlerinde saklanır; sonraki istekler aynısını alır. */
    @Synchronized
    private fun anahtar(c: Context): String {
        val prefs = c.getSharedPreferences("gosterge", Context.MODE_PRIVATE)
        prefs.getString("eslesmeAnahtari", null)?.let { return it }
        val bayt = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val yeni = Base64.encodeToString(bayt, Base64.NO_WRAP)
        prefs.edit().putString("eslesmeAnahtari", yeni).commit()
        return yeni
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
