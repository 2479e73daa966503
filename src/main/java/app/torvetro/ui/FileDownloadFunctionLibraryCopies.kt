// Library copies kept out of the build (listed in build-excludes.txt and the README): the function references R8
// merged into FileDownloadFunction from libraries. Kinds 2 and 3 are kotlinx.coroutines' undelivered-element handler
// (a channel's onUndeliveredElement called through the shrunk a4/d4 internals); the last kind is Compose's
// drag-and-drop start on the AndroidComposeView (v0.t_2) with its shadow builder (Z.a_2). No app code builds these
// kinds. FileDownloadFunction keeps the app's kinds 0 and 1 (PackManager's and ImageFileValidator's downloads).
package app.torvetro.ui

import android.view.View

internal fun FileDownloadFunction.libraryKinds(o1: Any?, o2: Any?, o3: Any?): Any? {
        return when (kind) {
            2 -> {
                val throwable = o1 as Throwable?
                val context = o3 as kotlin.coroutines.CoroutineContext
                val handler = (receiver as a4.f_2).h
                d4.a_2.a(handler!!, o2, context)
                Unit
            }
            3 -> {
                val throwable = o1 as Throwable?
                val holder = (o2 as a4.m_2).a
                val context = o3 as kotlin.coroutines.CoroutineContext
                val handler = (receiver as a4.f_2).h!!
                val element = if (holder is a4.l_2) null else holder
                d4.a_2.a(handler, element!!, context)
                Unit
            }
            else -> {
                // Only null is accepted for the first argument.
                if (o1 != null) throw ClassCastException()
                val size = (o2 as androidx.compose.ui.geometry.Size).packedValue
                val drawDecoration = o3 as (Any?) -> Unit
                val view: View = receiver as v0.t_2
                val resources = view.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                val scale = androidx.compose.ui.unit.Density(density, fontScale)
                val shadowBuilder = Z.a_2(scale, size, drawDecoration)
                v0.G_2.a.a(view, null, shadowBuilder)
            }
        }
}
