/*
 * Keeps one hidden flag for the default band, stored in private SharedPreferences and mirrored in
 * a StateFlow that UI code collects. loadPreference reads the stored value once. setBandHidden
 * writes the value, updates the flow and posts a telemetry event. applyStartupRule loads first and
 * then may unhide the band.
 */
package app.torvetro.ui

import android.content.Context
import app.telemetry.RecognitionUploader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal object DefaultBandPrefs {
    private const val PREF_NAME = "ana_ekran_rolu"
    private const val KEY_HIDDEN = "varsayilanBandiGizli"

    /**
     * Starts at false, so collectors see the band as not hidden until a load or a set runs.
     */
    private val hiddenState = MutableStateFlow(false)

    @JvmStatic
    val state: StateFlow<Boolean> = hiddenState.asStateFlow()

    /**
     * Bant yalnızca gizleme değeri açıkça false iken ve diğer bayrakların
     * hiçbiri açık değilken gösterilir.
     */
    @JvmStatic
    fun shouldShowBand(
        hidden: Boolean?,
        addImageVisible: Boolean,
        hasUpdateBanner: Boolean,
        hasToast: Boolean
    ): Boolean {
        // A null hidden value also returns false.
        if (hidden != false) return false
        if (addImageVisible) return false
        if (hasUpdateBanner) return false
        if (hasToast) return false
        return true
    }

    /**
     * setBandHidden also sets this flag, so a later load will not overwrite a value written during
     * this process.
     */
    @Volatile
    private var loaded = false

    @Synchronized
    fun loadPreference(context: Context) {
        if (loaded) return
        val prefs = context.applicationContext.getSharedPreferences(PREF_NAME, 0)
        hiddenState.value = prefs.getBoolean(KEY_HIDDEN, false)
        loaded = true
    }

    fun applyStartupRule(context: Context, dilinkBizde: Boolean?) {
        loadPreference(context)
        val hidden = hiddenState.value
        // The band is unhidden only when dilinkBizde is true and the band is hidden. A null or
        // false dilinkBizde leaves the stored value alone.
        if (dilinkBizde == true && hidden) {
            setBandHidden(context, false)
        }
    }

    @Synchronized
    fun setBandHidden(context: Context, hidden: Boolean) {
        context.applicationContext.getSharedPreferences(PREF_NAME, 0)
            .edit()
            .putBoolean(KEY_HIDDEN, hidden)
            .apply()
        // apply() writes to disk asynchronously, and the flow is updated without waiting for that
        // write.
        hiddenState.value = hidden
        loaded = true
        // The event is posted on every call, even when the value is unchanged.
        RecognitionUploader.postEvent("anaEkran.varsayilanBandi", "uygulama", "bilgi", hash = if (hidden) "gizlendi" else "rolBizde")
    }
}
