package app.climate.theme

import androidx.compose.runtime.MutableState
import app.screen.StateCollector
import app.util.AppRuntimeException
import app.torvetro.ui.HomeState

/** Collects the screen events into [resultState]; the collection never ends normally. */
suspend fun ResultFetcher(target: (Any?, Any?) -> Any?, resultState: MutableState<Any?>) {
    HomeState.screenEventsFlow.collect(StateCollector(target, resultState))
    // Reached only if collection completes normally, which is treated as an error.
    throw AppRuntimeException(0)
}
