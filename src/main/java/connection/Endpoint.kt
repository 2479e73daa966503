package connection

/** Where a connection goes: the [scheme] ("http", "https") and the [host]. */
data class Endpoint(val scheme: String, val host: String) {
    /** The base address, e.g. "http://192.168.1.5". */
    val url: String get() = "$scheme://$host"
}
