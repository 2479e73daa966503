package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.torvetro.ui2.composeWith

/**
 * One settings screen section (SettingsScreenContent's [index]) as a compiled row-scope lambda, over a
 * read-only [state]: the section reads the state's current value.
 */
class SettingsScreenContent(private val context: Context, private val state: State<*>, private val index: Int) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(scope: Any?, composer: Composer, changed: Int) = composeWith(composer) {
        val current = state as? MutableState<Any> ?: mutableStateOf(state.value as Any)
        SettingsScreenContent(current, context, index)
    }
}
