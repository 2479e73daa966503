package app.climate.ui

import android.os.Handler
import android.view.Surface
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/** DashboardBinder over the view reference the presenter fills in (touches go to that view). */
@Suppress("UNCHECKED_CAST")
internal fun DashboardBinder(handler: Handler, viewRef: Ref.ObjectRef<View?>): DashboardBinder =
    DashboardBinder(handler, viewRef as Ref.ObjectRef<Any?>)

/**
 * withContext over the compiled Java coroutine ConnectSurfaceCoroutine (a SuspendLambda of arity 2): it yields the
 * (width, height, surface) triple of the control connection, or null on failure.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun withContext(context: CoroutineContext, block: ConnectSurfaceCoroutine): Triple<Int, Int, Surface>? =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Triple<Int, Int, Surface>?)
