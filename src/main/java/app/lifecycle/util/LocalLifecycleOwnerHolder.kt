/*
 * Exposes a LocalLifecycleOwner composition local. It prefers the Compose UI one when that class
 * and getter exist and are not deprecated; otherwise it uses a static local whose default throws.
 */
package app.lifecycle.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

object LocalLifecycleOwnerHolder {
    // Compose UI'nin yereli yansıma ile aranır; bulunamazsa hata veren varsayılan yerel kullanılır
    val LocalLifecycleOwner: ProvidableCompositionLocal<Any?> = runCatching {
        // The !! throws on a null class loader, and runCatching turns that into the fallback, as
        // it does for a missing class or method.
        val classLoader = LifecycleOwner::class.java.classLoader!!
        val method = classLoader
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalLifecycleOwner")
        // A getter carrying @Deprecated, or a result that isn't a ProvidableCompositionLocal,
        // yields null and so selects the fallback local.
        if (method.annotations.none { it is Deprecated }) method.invoke(null) as? ProvidableCompositionLocal<Any?> else null
    }.getOrNull() ?: staticCompositionLocalOf<Any?>(NoLocalLifecycleOwner)
}
