package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * SettingsUpdater for a read-only settings state (a collected flow): each call hands the state's
 * current value to SettingsUpdater of [kind], which stores the changed copy.
 */
fun SettingsUpdater(context: Context, state: State<*>, kind: Int): (Any?) -> Any? =
    { value -> SettingsUpdater(context, mutableStateOf<Any?>(state.value), kind).invoke(value) }
