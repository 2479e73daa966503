package base

import android.content.Context
import androidx.compose.runtime.State
import app.transfer.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import vehicle.CarLink

/**
 * The silent-update switch ("sessizGuncelleme"): ActionDispatcher's [kind] 20 stores the new value in
 * [state] and the settings, and switching off deletes the install key on the I/O pool.
 */
fun LinkToggle(link: CarLink, scope: CoroutineScope, state: State<Any?>, context: Context, kind: Int): (Any?) -> Any? =
    ActionDispatcher(link, scope, state, context, kind)
