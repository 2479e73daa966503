/*
 * Reads and writes automation settings in the bluetooth_otomasyon preferences. loadSettings builds
 * a ScanConfig and replaces out-of-range stored values with fallbacks. setNightWindow commits the
 * night window and bumps a revision counter that the companion shares across instances. It then
 * records a change timestamp and a pending flag in the torvetro preferences.
 */
package app.rssi.observer

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PreferenceStore(context: Context) {
    val context: Context = context
    @JvmField
    val prefs: SharedPreferences = this.context.applicationContext.getSharedPreferences("bluetooth_otomasyon", Context.MODE_PRIVATE)

    companion object {
        // One counter for every instance, incremented after each committed night window so
        // collectors of revisionState see a new value.
        @JvmField
        val revisionFlow = MutableStateFlow(0)
        val revisionState = revisionFlow.asStateFlow()
    }

    fun loadSettings(): ScanConfig {
        val btAu = prefs.getBoolean("btAcikTut", true)
        val aracAr = prefs.getBoolean("aracArasin", true)
        // Any value not in SearchIntervals.VALUES falls back to 2.
        val aramaSn = prefs.getInt("aramaAralikSn", 2).let { v -> if (v in SearchIntervals.VALUES) v else 2 }
        val geceModu = prefs.getBoolean("gece", false)
        // Minutes since midnight, where 0..1439 spans one day; an out-of-range start such as 1500
        // becomes 0.
        val basDk = prefs.getInt("geceBasDk", 0).let { v -> if (v in 0..1439) v else 0 }
        // The default end is 360, that is 06:00, but an out-of-range stored end such as 1500
        // becomes 0, not 360.
        val bitDk = prefs.getInt("geceBitDk", 360).let { v -> if (v in 0..1439) v else 0 }
        val evSeo = prefs.getBoolean("evde", false)
        return ScanConfig(btAu, aracAr, aramaSn, geceModu, basDk, bitDk, evSeo)
    }

    fun markPreferenceChanged() {
        val torvetroPrefs = context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
        // apply writes asynchronously, unlike the commit used for the night window keys.
        torvetroPrefs.edit()
            .putLong("tercihDegistirmeMs", System.currentTimeMillis())
            .putBoolean("tercihBekliyor", true)
            .apply()
    }

    // Gece penceresi: dakika çifti birlikte kaydolur; kayıt başarısı sayacı etkiler
    fun setNightWindow(startMin: Int, endMin: Int) {
        // Throws IllegalArgumentException before anything is written if either minute is outside
        // 0..1439.
        require(startMin in 0..1439 && endMin in 0..1439)
        // When commit returns false, check throws IllegalStateException, which also skips
        // markPreferenceChanged.
        check(prefs.edit().putInt("geceBasDk", startMin).putInt("geceBitDk", endMin).commit())
        revisionFlow.value = revisionFlow.value + 1
        markPreferenceChanged()
    }
}
