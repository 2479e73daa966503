package ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.ui.build
import vehicle.CarLink

/**
 * A language chip's tap: unless [selected], the language [key] goes to [state] and the settings and is
 * applied (app.torvetro.ui.build, SettingsTask).
 */
@Suppress("UNCHECKED_CAST")
fun OptionSelect(selected: Boolean, key: String, link: CarLink, context: Context, state: MutableState<Any?>): () -> Unit =
    build(selected, key, state as MutableState<String>, context, link)
