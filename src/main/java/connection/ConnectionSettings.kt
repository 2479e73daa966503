package connection

/**
 * A connection's settings as the connection editor edits them: the endpoint chosen for each host.
 * The editor holds the draft in a state; each change replaces it with an updated copy.
 */
interface ConnectionSettings {
    val endpoints: Map<String, Endpoint>

    /** These settings with [endpoint] used for [host]. */
    fun withEndpoint(host: String, endpoint: Endpoint): ConnectionSettings
}

/** Settings of a connection polled over HTTP: the endpoints and the poll interval in seconds. */
data class HttpSettings(
    override val endpoints: Map<String, Endpoint> = emptyMap(),
    val pollInterval: Int = 10,
) : ConnectionSettings {
    override fun withEndpoint(host: String, endpoint: Endpoint): HttpSettings = copy(endpoints = endpoints + (host to endpoint))

    /** These settings polled every [seconds] seconds. */
    fun withPollInterval(seconds: Int): HttpSettings = copy(pollInterval = seconds)
}
