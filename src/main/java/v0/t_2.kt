package v0

import android.content.Context
import android.view.View

/**
 * The Android host view of a composition (AndroidComposeView, Android-only) under its shrunk name:
 * only what callers use, its focus owner.
 */
abstract class t_2(context: Context) : View(context) {
    /** Where Compose focus sits in this host. */
    abstract val focusOwner: FocusOwner

    fun interface FocusOwner {
        /** The bounds of the focused Compose node in the host's coordinates, null when none. */
        fun getFocusRect(): androidx.compose.ui.geometry.Rect?
    }
}
