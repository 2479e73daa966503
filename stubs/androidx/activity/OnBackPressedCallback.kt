// Stand-in for androidx.activity.OnBackPressedCallback (an Android-only AAR that no registry serves as a jar).
package androidx.activity

/** A back-press handler that an OnBackPressedDispatcher calls while it is enabled. */
abstract class OnBackPressedCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled
    internal var dispatcher: OnBackPressedDispatcher? = null

    abstract fun handleOnBackPressed()

    fun remove() {
        dispatcher?.callbacks?.remove(this)
        dispatcher = null
    }
}
