package app.dashboard

import android.content.Context
import app.cache2.StationWeatherRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object KadranSettings2 {

    private val settingsState = MutableStateFlow(GaugeSettings())

    val settingsFlow: StateFlow<GaugeSettings> = settingsState.asStateFlow()

    private val widgetState = MutableStateFlow<Pair<RoadCondition, Long>?>(null)

    val widgetFlow: StateFlow<Pair<RoadCondition, Long>?> = widgetState.asStateFlow()

    @Volatile
    private var initialized = false

    /**
     * Only the first call reads preferences. Later calls return at once, so stored values are
     * never reloaded over the current state.
     */
    @JvmStatic // AppInitLambda.java calls it statically
    fun initialize(c: Context) {
        if (initialized) return
        initialized = true
        // The file name, keys and defaults must match saveSettings. A key that was never saved
        // falls back to the default given here.
        val p = c.applicationContext.getSharedPreferences("torvetro_yol", Context.MODE_PRIVATE)
        settingsState.value = GaugeSettings(
            dialStyle = p.getString("tasarim", null)?.let { KadranController.findStringCallbackOrDefault(it) }
                ?: StringCallback.UFUK,
            showAir = p.getBoolean("hava", true),
            modeEnabled = p.getBoolean("mod", true),
            showRing = p.getBoolean("cevre", true),
            showTop = p.getBoolean("kadranTepe", true),
            largeDial = p.getBoolean("kadranBuyuk", false),
            showPlate = p.getBoolean("sonLevha", false),
        )
    }

    @JvmName("settingsFlowOf")
    fun getSettingsFlow(): StateFlow<GaugeSettings> = settingsFlow

    /** The settings screens' (KadranPrefs) name for [saveSettings]. */
    fun save(c: Context, s: GaugeSettings) = saveSettings(c, s)

    fun saveSettings(c: Context, s: GaugeSettings) {
        // Initializing first sets the flag, so a later initialize cannot replace [s] with the
        // stored values.
        initialize(c)
        // The flow gets the new settings before the write is queued, and apply() persists
        // asynchronously.
        settingsState.value = s
        c.applicationContext.getSharedPreferences("torvetro_yol", Context.MODE_PRIVATE).edit()
            .putString("tasarim", s.dialStyle.key)
            .putBoolean("hava", s.showAir)
            .putBoolean("mod", s.modeEnabled)
            .putBoolean("cevre", s.showRing)
            .putBoolean("kadranTepe", s.showTop)
            .putBoolean("kadranBuyuk", s.largeDial)
            .putBoolean("sonLevha", s.showPlate)
            .apply()
    }

    /**
     * Brings the dial scene's sources up to date: loads the stored settings once and, with the
     * weather scene on, refreshes the weather (the repository keeps its own 5-minute cooldown).
     * [isDark] is the caller's theme key; the scene's sources do not depend on it.
     */
    suspend fun refresh(c: Context, isDark: Boolean, s: GaugeSettings) {
        initialize(c)
        if (s.showAir) StationWeatherRepository.refreshWeather(System.currentTimeMillis())
    }

    fun updateWidgetState(condition: RoadCondition?) {
        // A null condition clears the widget state. Otherwise the condition is stamped with the
        // wall-clock time of this update.
        widgetState.value = condition?.let {
            Pair(it, System.currentTimeMillis())
        }
    }

}
