/*
 * Runs source through GuardedRunLambda on the Default dispatcher and publishes its result into the
 * produceState scope's value.
 */
package app.dashboard

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StateUpdater(state: ProduceStateScope<Any?>, source: Function0<*>) {
    val result = withContext(Dispatchers.Default) {
        GuardedRunLambda(source)
    }
    // The assignment runs back in the caller's context after the background work finishes.
    state.value = result
}
