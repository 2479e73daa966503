package app.torvetro.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** The IO body LoadVehiclesJob runs: the launchable apps list, empty on failure ([ContextQuery]). */
typealias LoadVehiclesWork = ContextQuery

@Suppress("UNCHECKED_CAST")
internal suspend fun withContext(context: CoroutineContext, block: ContextQuery): List<Any?> =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> List<Any?>)
