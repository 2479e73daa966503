package app.torvetro.ui

/**
 * The community status page LoadStatusTask fills: its state before a result arrives (no data, no error, loading).
 * LoadStatusTask reads it as each result is taken in.
 */
internal object StatusPage {
    class State(val data: Pair<*, *>?, val error: String?, val loading: Boolean)

    val defaults: State = State(null, null, true)
}
