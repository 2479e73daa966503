package app.actions

import kotlinx.coroutines.flow.FlowCollector

/** Runs [NetworkCheck.check] whenever `true` is collected, ignoring any failure. */
class NetworkCheckCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values do nothing, and failures never stop collection.
        if (value) {
            runCatching { NetworkCheck.check() }
        }
    }
}
