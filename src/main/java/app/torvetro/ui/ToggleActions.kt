package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.trip.AppPreferences

/** A switch row's change handler: the preference toggle of [kind] ([SettingsToggleHandler], 11 = "parkWifi"). */
@Suppress("UNCHECKED_CAST")
fun ToggleActions(settings: AppPreferences, state: MutableState<Boolean>, kind: Int): SettingsToggleHandler =
    SettingsToggleHandler(settings, state as MutableState<Any?>, kind)
