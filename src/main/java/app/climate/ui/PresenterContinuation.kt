package app.climate.ui

import android.content.Context
import app.gate.LockOverlayView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * ViewEffectContinuation is the saved state of VirtualDisplayPresenter.showOnVirtualDisplay (its fields are that
 * function's context, overlay view, view reference and binder), under the names the compiled class uses.
 */
typealias ConnectionContinuation = VirtualDisplayPresenter
typealias DashboardText = DashboardBinder

/**
 * showOnVirtualDisplay called with its continuation passed explicitly; null arguments (a resumption) are taken from
 * the saved state of a ViewEffectContinuation.
 */
@Suppress("UNCHECKED_CAST")
internal fun VirtualDisplayPresenter.applyEffect(context: Any?, view: Any?, continuation: Continuation<Any?>): Any? {
    val saved = continuation as? ViewEffectContinuation
    val ctx = (context ?: saved?.viewContext) as Context
    val overlay = (view ?: saved?.view) as LockOverlayView
    val call: suspend () -> StatusSurface? = { showOnVirtualDisplay(ctx, overlay) }
    return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<StatusSurface?>)
}
