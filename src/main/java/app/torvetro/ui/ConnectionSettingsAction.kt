package app.torvetro.ui

import androidx.compose.runtime.MutableState
import connection.ConnectionSettings
import connection.HttpSettings

/**
 * A change in the connection editor: kind 13 sets the poll interval (seconds) of [settings] (an HTTP
 * connection's) and makes the updated settings the editor's draft in [state].
 */
class ConnectionSettingsAction(
    private val settings: ConnectionSettings,
    private val kind: Int,
    private val state: MutableState<*>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = (settings as HttpSettings).withPollInterval(value as Int)
    }
}

/** The connection editor's change action of [kind] (see [ConnectionSettingsAction]). */
fun SettingsAction(settings: ConnectionSettings, kind: Int, state: MutableState<*>): (Any?) -> Unit =
    ConnectionSettingsAction(settings, kind, state)
