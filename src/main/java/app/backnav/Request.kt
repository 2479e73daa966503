package app.backnav

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/**
 * Back handling through the window's back dispatcher (Android 13+): while [enabled], [onBack] is
 * registered with [invoker]; the dispatcher is bound once the activity is created.
 */
class Request(private val onBack: () -> Unit) {
    /** The window's back dispatcher, once bound. */
    var invoker: OnBackInvokedDispatcher? = null

    /** Whether back presses are taken here. */
    var enabled: Boolean = false
        private set

    private var registered = false
    private val callback = OnBackInvokedCallback { onBack() }

    /** Runs the back action itself (a bound reference to it, DelegatedAction kinds 17 and 18). */
    fun perform() = onBack()

    /** Sets [enabled] and registers or unregisters the callback on the bound dispatcher to match. */
    fun applyEnabled(enabled: Boolean) {
        this.enabled = enabled
        val dispatcher = invoker ?: return
        if (enabled && !registered) {
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
            registered = true
        } else if (!enabled && registered) {
            dispatcher.unregisterOnBackInvokedCallback(callback)
            registered = false
        }
    }
}
