/*
 * Routes lifecycle events to one of four behaviours chosen by type, casting target and extra to
 * whatever that branch expects. Type 0 mirrors whether target is resumed into an AtomicBoolean and
 * resets the camera check whenever it is not. Type 1 refreshes a storage-permission state on each
 * resume. Type 2 passes a started-or-later flag to setActiveFlag. Any other type attaches a
 * back-invocation dispatcher to a Request on create.
 */
package app.ui2

import app.backnav.BackInvokerApi
import app.backnav.Request
import androidx.activity.ComponentActivity
import app.recording.CameraCompatCheck
import app.recording.DashcamStorageManager
import app.torvetro.ui.setActiveFlag
import android.content.Context
import android.window.OnBackInvokedDispatcher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean

class LifecycleEventHandler(val target : Any, val type : Int, val extra : Any) : LifecycleEventObserver {
    override fun onStateChanged(owner : LifecycleOwner, event : Lifecycle.Event) {
        // A type paired with the wrong target or extra throws ClassCastException at the first
        // cast.
        when (type) {
            0 -> {
                // State is read from target, not from the owner passed in, so target must be a
                // LifecycleOwner here.
                val state = (target as LifecycleOwner).lifecycle.currentState
                val isResumed = state >= Lifecycle.State.RESUMED
                (extra as AtomicBoolean).set(isResumed)
                if (!isResumed) {
                    CameraCompatCheck.reset()
                }
            }
            1 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    val granted = DashcamStorageManager.hasStoragePermission(target as Context)
                    @Suppress("UNCHECKED_CAST")
                    (extra as MutableState<Boolean>).value = granted
                }
            }
            2 -> {
                val state = (target as LifecycleOwner).lifecycle.currentState
                // Despite the name, STARTED already counts, so a paused but still started owner
                // yields true.
                val isResumed = state >= Lifecycle.State.STARTED
                setActiveFlag(extra as kotlin.jvm.internal.Ref.BooleanRef, isResumed)
            }
            else -> {
                val req = target as Request
                val session = extra as ComponentActivity
                if (event == Lifecycle.Event.ON_CREATE) {
                    val dispatcher: OnBackInvokedDispatcher = BackInvokerApi.dispatcherFor(session)
                    req.invoker = dispatcher
                    // Re-applies the stored enabled value now that an invoker has been set.
                    req.applyEnabled(req.enabled)
                }
            }
        }
    }
}
