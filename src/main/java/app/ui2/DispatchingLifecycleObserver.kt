/*
 * Observes a lifecycle and does one of two jobs, chosen by kind. With any nonzero kind, the four
 * untyped fields are an ActivityResultRegistry, a key, a result callback and a contract. On
 * ON_START it registers the callback and delivers any result already stored for the key, on
 * ON_STOP it drops the callback, and on ON_DESTROY it unregisters the key. With kind 0, the fields
 * are a Context and three Boolean states, refreshed through AracHelpers on every ON_RESUME.
 */
package app.ui2

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.compose.runtime.MutableState
import app.consumption.ui.BydScreens
import androidx.activity.result.contract.ActivityResultContract
import app.recording.AracHelpers
import androidx.activity.result.ActivityResultRegistry.CallbackAndContract
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class DispatchingLifecycleObserver(val owner: Any, val arg1: Any, val arg2: Any, val arg3: Any, val kind: Int) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The casts throw ClassCastException if the fields do not match the kind that was passed
        // in.
        if (kind != 0) {
            val registry = this.owner as ActivityResultRegistry
            val key = this.arg1 as String
            val callback = this.arg2 as ActivityResultCallback<Any?>
            val contract = this.arg3 as ActivityResultContract<*, Any?>

            if (event == Lifecycle.Event.ON_START) {
                // The callback stays in the map only between ON_START and ON_STOP. Results that
                // arrive while stopped wait in parsedResults or pendingResults until the next
                // ON_START.
                registry.callbacks[key] = CallbackAndContract(callback, contract)

                val parsedResults = registry.parsedResults
                if (parsedResults.containsKey(key)) {
                    val value = parsedResults[key]
                    // The entry is removed before delivery, so a later ON_START cannot hand over
                    // the same parsed value again.
                    parsedResults.remove(key)
                    callback.onActivityResult(value)
                }

                val pendingResults = registry.pendingResults

                // Pending entries are raw ActivityResult objects read from the bundle, so unlike
                // parsedResults they still need the contract's parseResult.
                val pendingResult = BydScreens.getParcelableCompat(key, pendingResults) as ActivityResult?

                if (pendingResult != null) {
                    pendingResults.remove(key)
                    // Passed on as the contract's output parsed from the stored data and result code.
                    callback.onActivityResult(contract.parseResult(pendingResult.resultCode, pendingResult.data))
                }

            } else if (Lifecycle.Event.ON_STOP == event) {
                val callbacks = registry.callbacks
                callbacks.remove(key)
            } else if (Lifecycle.Event.ON_DESTROY == event) {
                // ON_STOP only removes the callback, while unregister releases the whole key in
                // the registry.
                registry.unregister(key)
            }
        } else {
            // Every other event is ignored, so the three states are re-read each time the owner
            // resumes.
            if (event == Lifecycle.Event.ON_RESUME) {
                AracHelpers.refreshPermissionStates(
                    this.owner as Context,
                    this.arg1 as MutableState<Boolean>,
                    this.arg2 as MutableState<Boolean>,
                    this.arg3 as MutableState<Boolean>
                )
            }
        }
    }
}
