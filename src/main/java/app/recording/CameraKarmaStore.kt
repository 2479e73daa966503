/*
 * Keeps the latest camera status entry (time, state text, reason) in a StateFlow and mirrors it to
 * private SharedPreferences. restore reloads it at startup, and save stamps the current time and
 * updates both.
 */
package app.recording

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object CameraKarmaStore {

    @JvmField val karmaFlow: MutableStateFlow<CameraKarmaEntry?> = MutableStateFlow(null)
    val statusFlow: StateFlow<CameraKarmaEntry?> = karmaFlow

    @JvmStatic
    fun restore(c: Context) {
        val p = c.applicationContext.getSharedPreferences("kamera_karma", Context.MODE_PRIVATE)
        // With nothing saved, the flow stays null; a missing reason stays null.
        val durum = p.getString("durum", null) ?: return
        val neden = p.getString("neden", null)
        val zamanMs = p.getLong("zamanMs", 0L)
        val girdi = CameraKarmaEntry(zamanMs, durum, neden)
        karmaFlow.value = girdi
    }

    fun save(c: Context, s: String?, s1: String?) {
        val current = System.currentTimeMillis()
        val girdi = CameraKarmaEntry(current, s, s1)

        // The flow updates first, and apply() then writes the preferences asynchronously.
        karmaFlow.value = girdi

        c.applicationContext.getSharedPreferences(
            "kamera_karma",
            Context.MODE_PRIVATE
        )
            .edit()
            .putString("durum", s)
            .putString("neden", s1)
            .putLong("zamanMs", current)
            .apply()
    }
}
