/*
 * Suspends until the flow completes, passing each emitted value to a T0_2 collector built from the
 * scope and 3.
 */
package app.lifecycle.util

import K.T0_2
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

suspend fun collectFlowSuspend(flow: Flow<Any?>, owner: ProduceStateScope<Any?>) {
    flow.collect(T0_2(owner, 3))
}
