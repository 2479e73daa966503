package actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui2.SettingsActionLambda

/**
 * A settings action on a context and one state, by kind (14: the safe-place suggestion's "not now",
 * which silences suggestions for three days and closes the banner): the kinds of SettingsActionLambda,
 * for callers that hold the state as MutableState<*>.
 */
class ContextStateAction(private val context: Context, private val state: MutableState<*>, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = SettingsActionLambda(context, state as MutableState<Any?>, kind).invoke()
}
