package app.theme

import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/** The dial's theme as the frame's theme JSON gives it (DashboardScreens.renderDashboard). */
object ThemeStore {
    private val themeState = MutableStateFlow<JSONObject?>(null)

    /** Applies [json] as the dial's theme; null (text that is not a JSON object) keeps the current one. */
    @JvmStatic
    fun apply(json: JSONObject?) {
        if (json != null) themeState.value = json
    }
}
