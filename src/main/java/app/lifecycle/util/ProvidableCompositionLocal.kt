package app.lifecycle.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * ProvidableCompositionLocal(defaultFactory) as the holder writes it (the library's constructor is
 * internal): a static composition local with that default, the way LocalLifecycleOwner is made.
 */
fun <T> ProvidableCompositionLocal(defaultFactory: () -> T): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)
