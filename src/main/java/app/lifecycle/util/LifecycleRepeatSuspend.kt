/*
 * Restarts collection of the flow into the produce-state scope each time the lifecycle reaches
 * state, and cancels it when the lifecycle drops below that state. repeatOnLifecycle keeps
 * suspending until the lifecycle is destroyed.
 */
package app.lifecycle.util

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

suspend fun lifecycleRepeatSuspend(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    context: CoroutineContext,
    flow: Flow<Any?>,
    value: ProduceStateScope<Any?>,
) {
    lifecycle.repeatOnLifecycle(state) { lifecycleStartSuspend(context, flow, value) }
}
