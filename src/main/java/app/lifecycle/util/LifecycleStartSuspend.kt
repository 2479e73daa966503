/*
 * Collects the flow into the produce-state scope, first switching to the given coroutine context
 * unless that context is empty.
 */
package app.lifecycle.util

import K.T0_2
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

suspend fun lifecycleStartSuspend(context: CoroutineContext, flow: Flow<Any?>, owner: ProduceStateScope<Any?>) {
    // An empty context skips withContext and collects directly with variant 2. Any other context
    // collects through collectFlowSuspend, which uses variant 3.
    if (context == EmptyCoroutineContext) {
        flow.collect(T0_2(owner, 2))
    } else {
        withContext(context) { collectFlowSuspend(flow, owner) }
    }
}
