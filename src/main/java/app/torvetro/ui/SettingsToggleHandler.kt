/*
 * Handles one settings callback, chosen by kind. Most branches cast the argument, write it into
 * the shared MutableState and save it to AppPreferences under a preference key. Kind 0 is instead
 * a DisposableEffect body: it registers an ActiveSession as a SharedPreferences change listener
 * and returns a DisposeAction that holds it. Kinds 1 and 5 write the same key, and so do kinds 2
 * and 9.
 */
package app.torvetro.ui

import app.actions.LayoutMath
import app.automation2.licenseTypes
import app.climate.ui.DisposeAction
import app.telemetry.RecognitionUploader
import app.text4.StringUtils
import app.text4.StringUtils2
import app.trip.AppPreferences
import app.torvetro.arac.guncelleme.UpdateSettings
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class SettingsToggleHandler(val prefs: AppPreferences, val state: MutableState<Any?>, val kind: Int) : Function1<Any?, Any?> {
    /**
     * An argument of the wrong type throws a cast exception. Any kind above 12 or below 0 falls to
     * the else branch.
     */
    override fun invoke(o1: Any?): Any? = when (kind) {
        0 -> {
            o1 as DisposableEffectScope
            val activeSession =
                ActiveSession(prefs, state)
            // The listener is registered on every effect start, and the same instance goes into
            // the returned DisposeAction.
            prefs.prefs.registerOnSharedPreferenceChangeListener(activeSession)
            DisposeAction(prefs, 5, activeSession)
        }
        1 -> {
            val b = o1 as Boolean
            val bufferSizes = DashboardScreens.bufferSizes
            // The state is updated before the preference is written, so the UI reflects the new
            // value even before the write runs.
            state.value = b
            LayoutMath.putFlag(prefs.prefs, "bilgiSeridiAcik", b)
        }
        2 -> {
            val enabled = o1 as Boolean
            state.value = enabled
            LayoutMath.putFlag(prefs.prefs, "karsilamaAcik", enabled)
        }
        3 -> {
            // The state keeps the full trimmed text, but the stored preference is capped at 24
            // characters. A 30-character name stays 30 in the state and is saved as 24.
            state.value = StringUtils.trim(o1 as String).toString()
            prefs.prefs.edit().putString("kullaniciAdi", StringUtils.limitLength(24, state.value as String)).apply()
        }
        4 -> {
            val b = o1 as Boolean
            state.value = b
            LayoutMath.putFlag(prefs.prefs, "telefondanEkran", b)
            // Besides saving the flag, this posts a telemetry event whose message depends on b.
            RecognitionUploader.postEvent("ekran.ayar", "aktarim", "bilgi", zarfMesaj = if (b) "acik" else "kapali")
            Unit
        }
        5 -> {
            val b = o1 as Boolean
            state.value = b
            LayoutMath.putFlag(prefs.prefs, "bilgiSeridiAcik", b)
        }
        6 -> {
            val b = o1 as Boolean
            state.value = b
            LayoutMath.putFlag(prefs.prefs, "hareketliArkaPlan", b)
        }
        7 -> {
            val settings = o1 as UpdateSettings
            state.value = settings
            // Kind 7 saves through the updateSettings property rather than under a raw preference
            // key.
            prefs.updateSettings = settings
            Unit
        }
        8 -> {
            val b = o1 as Boolean
            val types = licenseTypes
            state.value = b
            LayoutMath.putFlag(prefs.prefs, "acilistaGoster", b)
        }

        9 -> {
            val b = o1 as Boolean
            val types = licenseTypes
            state.value = b
            LayoutMath.putFlag(prefs.prefs, "karsilamaAcik", b)
        }

        10 -> {
            // Newlines are removed first and the result is then capped at 24, so the state and the
            // stored value match. For example, "ab\ncd" becomes "abcd".
            val userName = StringUtils.limitLength(24, StringUtils2.replace(o1 as String, "\n", ""))
            val types = licenseTypes
            state.value = userName
            prefs.prefs.edit().putString("kullaniciAdi", StringUtils.limitLength(24, state.value as String)).apply()
        }

        11 -> {
            val b = o1 as Boolean
            state.value = b
            // Only this branch writes with putBoolean directly and then calls markChanged.
            prefs.prefs.edit().putBoolean("parkWifi", b).apply()
            prefs.markChanged()
            RecognitionUploader.postEvent("park.wifi", "yardimci", "bilgi", zarfMesaj = if (b) "acik" else "kapali")
            Unit
        }

        12 -> {
            val b = o1 as Boolean
            state.value = b
            LayoutMath.putFlag(prefs.prefs, "olcumKaydiAcikMi", b)
        }
        else -> {
            val b = o1 as Boolean
            state.value = b
            // This default branch stores the flag under its own key.
            LayoutMath.putFlag(prefs.prefs, "kesifKaydiAcikMi", b)
        }
    }
}
