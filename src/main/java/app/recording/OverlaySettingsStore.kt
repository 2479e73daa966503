package app.recording

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Keeps the overlay's back-layer options in the "katman" preferences, as DashcamManager keeps its settings. */
object OverlaySettingsStore {
    private val state = MutableStateFlow(OverlaySettings())
    val settings: StateFlow<OverlaySettings> = state.asStateFlow()

    /** Stores [settings]; unless [silent], the change is marked for the cloud (tercihBekliyor). */
    fun save(context: Context, settings: OverlaySettings, silent: Boolean) {
        if (settings == state.value) return
        context.getSharedPreferences("katman", 0).edit()
            .putBoolean("backOverlayEnabled", settings.backOverlayEnabled)
            .putInt("backAlpha", settings.backAlpha)
            .putInt("backBlurRadius", settings.backBlurRadius)
            .putBoolean("backDimSkyEnabled", settings.backDimSkyEnabled)
            .putBoolean("backDimLaneEnabled", settings.backDimLaneEnabled)
            .putBoolean("backLaneDriftEnabled", settings.backLaneDriftEnabled)
            .apply()
        state.value = settings
        if (!silent) {
            context.applicationContext.getSharedPreferences("torvetro", 0).edit()
                .putLong("tercihDegistirmeMs", System.currentTimeMillis())
                .putBoolean("tercihBekliyor", true)
                .apply()
        }
    }
}
