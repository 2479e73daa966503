package app.torvetro.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/*
 * withContext over the compiled Java coroutine bodies of this package (SuspendLambda of arity 2),
 * typed as their callers read the result (as app.climate.ui.VirtualDisplayCalls does).
 */

@Suppress("UNCHECKED_CAST")
internal suspend fun withContext(context: CoroutineContext, block: ContextLoader3): Any? =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

@Suppress("UNCHECKED_CAST")
internal suspend fun withContext(context: CoroutineContext, block: ContextLoader5): Any? =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)
