// Stand-in for androidx.activity.compose.BackHandler (androidx.activity is an Android-only AAR that no registry serves as a jar).
package androidx.activity.compose

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LocalLifecycleOwner

/** The OnBackPressedDispatcherOwner of the composition (setContent provides its Activity). */
object LocalOnBackPressedDispatcherOwner {
    private val LocalOnBackPressedDispatcherOwner: ProvidableCompositionLocal<OnBackPressedDispatcherOwner?> =
        compositionLocalOf { null }

    val current: OnBackPressedDispatcherOwner?
        @Composable get() = LocalOnBackPressedDispatcherOwner.current

    infix fun provides(owner: OnBackPressedDispatcherOwner) = LocalOnBackPressedDispatcherOwner.provides(owner)
}

/** Calls onBack on a back press while enabled, through the owner's OnBackPressedDispatcher. */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack by rememberUpdatedState(onBack)
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() = currentOnBack()
        }
    }
    SideEffect { callback.isEnabled = enabled }
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher ?: return
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, dispatcher) {
        dispatcher.addCallback(lifecycleOwner, callback)
        onDispose { callback.remove() }
    }
}
