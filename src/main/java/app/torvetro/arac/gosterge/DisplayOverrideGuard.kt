package app.torvetro.arac.gosterge

import android.content.Context
import app.torvetro.arac.guncelleme.adb.AdbIstemci
import kotlinx.coroutines.flow.MutableStateFlow

/** Starts the cluster helper (GostergeMain) over a connected local ADB and keeps the last ADB result. */
object DisplayOverrideGuard {
    /** The last ADB result code ("hazir", "onayGerekli", "onaySure" or an error code). */
    @JvmField
    val sonuc = MutableStateFlow<String?>(null)

    fun sonucBildir(context: Context, adb: AdbIstemci, kod: String, dilink5: Boolean, otomatik: Boolean) {
        sonuc.value = kod
    }

    /** Starts the helper from this app's APK for this app's uid, as GostergeMain checks both. */
    fun kur(context: Context, adb: AdbIstemci, otomatik: Boolean) {
        val info = context.applicationInfo
        adb.gostergeBaslat(info.sourceDir, info.uid)
    }
}
