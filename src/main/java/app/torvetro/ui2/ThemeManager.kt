/*
 * Holds app-wide theme state in one singleton: the light-mode choice, whether the day look is
 * active, the active Theme, the style and the button style. Each is published as a read-only
 * StateFlow over a private MutableStateFlow. init stores the application context, migrates old
 * preferences once, loads the saved choices and then computes day or night. updateNightMode sets
 * lightState and themeState together from the mode, the system night setting or
 * DataCollector.isDaytime. saveStil and saveKip write a choice to the "torvetro" preferences and
 * push it to the matching flow.
 */
package app.torvetro.ui2

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import app.climate.theme.ThemeDefaults
import app.telemetry.RecognitionUploader
import app.trip.DataCollector
import app.trip.AppPreferences.Companion.markPreferenceChanged
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object ThemeManager {
    val instance: ThemeManager get() = this

    private val kipState = MutableStateFlow(LightMode.DEFAULT)
    @JvmField
    val kipFlow: StateFlow<LightMode> = kipState.asStateFlow()

    /**
     * Starts as false to match the night theme below, so the two flows agree before the first
     * updateNightMode.
     */
    private val lightState = MutableStateFlow(false)
    val lightFlow: StateFlow<Boolean> = lightState.asStateFlow()

    private val themeState = MutableStateFlow<Theme>(ThemeDefaults.nightTheme)
    val themeFlow: StateFlow<Theme> = themeState.asStateFlow()

    private val stilState = MutableStateFlow(ThemeStyle.DEFAULT)
    @JvmField
    val stilFlow: StateFlow<ThemeStyle> = stilState.asStateFlow()

    private val buttonStyleState = MutableStateFlow(ApiClient.DEFAULT)
    val buttonStyleFlow: StateFlow<ApiClient> = buttonStyleState.asStateFlow()

    /**
     * Volatile because it is set by init and read by updateNightMode, which may run on another
     * thread.
     */
    @Volatile
    private var appContext: Context? = null

    // Kayıtlı tema tercihlerini yükler ve gece/gündüz durumunu günceller.
    fun init(context: Context) {
        val app = context.applicationContext
        // Only the first init keeps the context and registers the callback, so repeated calls add
        // no duplicate listeners but still reload preferences.
        if (appContext == null) {
            appContext = app
            // Yapılandırma değişimlerini dinle.
            runCatching {
                app.registerComponentCallbacks(ConfigurationListener(this))
            }
        }
        val prefs = context.applicationContext.getSharedPreferences("torvetro", 0)
        // Eski arayüz ayarlarını bir kez taşı.
        if (prefs.getInt("arayuzGocuSurumu", 0) < 47) {
            prefs.edit().putString("tema", "torvetro").markPreferenceChanged().apply()
            prefs.edit().putString("isikKipi", "otomatik").apply()
            if (prefs.getBoolean("otomatikTema", false)) {
                prefs.edit().putBoolean("otomatikTema", false).markPreferenceChanged().apply()
            }
            prefs.edit().putInt("arayuzGocuSurumu", 47).apply()
        }
        // Kaydedilmiş stil.
        stilState.value = ThemeStyle.fromKey(prefs.getString("tema", null))
        val ks = prefs.getString("isikKipi", null) ?: "otomatik"
        // A missing key becomes "otomatik" first; a key that matches no entry falls back to
        // LightMode.DEFAULT.
        kipState.value = LightMode.entries.find { it.key == ks } ?: LightMode.DEFAULT
        // Kaydedilmiş düğme sitili; yoksa varsayılan.
        val buttonStyle = prefs.getString("dugmeStili", null) ?: "duz"
        buttonStyleState.value = ApiClient.entries.find { it.key == buttonStyle } ?: ApiClient.DEFAULT
        // Runs after kipState is loaded, because the day/night result depends on it.
        updateNightMode(System.currentTimeMillis())
    }

    fun updateNightMode(millis: Long) {
        val context = appContext
        // Null when init has not stored a context yet or the system reports no clear setting.
        val systemNight = context?.let { systemNightMode(it) }
        val light = when (kipState.value) {
            LightMode.GUNDUZ -> true
            LightMode.GECE -> false
            // With the system reporting night, this gives false; if neither source gives a clear
            // answer, the result comes from DataCollector.isDaytime(millis).
            LightMode.OTOMATIK -> systemNight ?: DataCollector.isDaytime(millis)
        }
        // Posts only in automatic mode when the result flips; the first day result after startup
        // counts as a flip because lightState starts false. Any failure is ignored.
        if (kipState.value == LightMode.OTOMATIK && light != lightState.value) {
            runCatching {
                val ctx = appContext
                if (ctx != null) {
                    // kaynak is "gunes" when isDaytime decided the result and "arac" when the
                    // system setting did.
                    RecognitionUploader.postEvent("tema.gece", "uygulama", "bilgi", hash = if (light) "gunduz" else "gece", zarfMesaj = "kaynak=${if (systemNight == null) "gunes" else "arac"} yap=${ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK} ayar=${ctx.getSystemService(UiModeManager::class.java)?.nightMode ?: -1}")
                }
            }
        }
        lightState.value = light
        // Derived from the same value as lightState, so both flows stay consistent.
        themeState.value = if (light) ThemeDefaults.dayTheme else ThemeDefaults.nightTheme
    }

    @JvmStatic
    fun saveStil(context: Context, stil: ThemeStyle) {
        val prefs = context.applicationContext.getSharedPreferences("torvetro", 0)
        // One edit stores the style key together with a timestamp and a pending flag.
        prefs.edit()
            .putString("tema", stil.key)
            .putLong("tercihDegistirmeMs", System.currentTimeMillis())
            .putBoolean("tercihBekliyor", true)
            .apply()
        stilState.value = stil
    }

    fun saveKip(context: Context, kip: LightMode) {
        context.applicationContext.getSharedPreferences("torvetro", 0).edit().putString("isikKipi", kip.key).apply()
        kipState.value = kip
        // Recomputes at once, so choosing GUNDUZ or GECE switches the theme without waiting for
        // another trigger.
        updateNightMode(System.currentTimeMillis())
    }

    // Sistem gece ise false, sistem açıkça gündüz ise true; bilinmiyorsa null.
    private fun systemNightMode(context: Context): Boolean? {
        // Each read is wrapped, so a failing call yields null instead of throwing.
        val configMode = runCatching { context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK }.getOrNull()
        val uiMode = runCatching { context.getSystemService(UiModeManager::class.java)?.nightMode }.getOrNull()
        // A configuration that reports night wins. Otherwise only UiModeManager decides: a
        // configuration reporting day with the manager on auto gives null.
        return when (configMode) {
            Configuration.UI_MODE_NIGHT_YES -> false
            else -> when (uiMode) {
                UiModeManager.MODE_NIGHT_NO -> true
                UiModeManager.MODE_NIGHT_YES -> false
                else -> null
            }
        }
    }

}
