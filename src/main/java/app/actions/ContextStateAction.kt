package app.actions

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.ui2.SettingsActionLambda

/**
 * A settings action over a read-only [state]: runs SettingsActionLambda's [kind] on the state's value
 * at the time of the click (23 turns the parking trigger to "nobet").
 */
class ContextStateAction(private val state: State<*>, private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = SettingsActionLambda(context, mutableStateOf(state.value), kind).invoke()
}
