package scaling

import androidx.compose.runtime.MutableState
import connection.ConnectionSettings
import connection.Endpoint

/**
 * The connection editor's endpoint change (kind 20): the edited [Endpoint] replaces the one of [host] in
 * [settings], and the updated settings become the editor's draft in [state].
 */
class EndpointChangeAction(
    private val settings: ConnectionSettings,
    private val host: String,
    private val state: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = settings.withEndpoint(host, value as Endpoint)
    }
}
