package b0

import android.graphics.Rect
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.focus.FocusDirection

/** Compose's Android focus interop helpers (FocusInteropUtils) under their shrunk names. */
object d_2 {
    /** toAndroidFocusDirection: the View.FOCUS_* value of a Compose direction, null for Enter/Exit. */
    @JvmStatic
    fun J(direction: FocusDirection): Int? = when (direction) {
        FocusDirection.Up -> View.FOCUS_UP
        FocusDirection.Down -> View.FOCUS_DOWN
        FocusDirection.Left -> View.FOCUS_LEFT
        FocusDirection.Right -> View.FOCUS_RIGHT
        FocusDirection.Next -> View.FOCUS_FORWARD
        FocusDirection.Previous -> View.FOCUS_BACKWARD
        else -> null
    }

    /** requestInteropFocus: moves Android focus into [view] from [direction] and [rect]. */
    @JvmStatic
    fun E(view: View, direction: Int?, rect: Rect?): Boolean = when {
        direction == null -> view.requestFocus()
        view !is ViewGroup -> view.requestFocus(direction, rect)
        view.isFocused -> true
        view.isFocusable && !view.hasFocus() -> view.requestFocus(direction, rect)
        view is v0.t_2 -> view.requestFocus(direction, rect)
        rect != null -> {
            val next = FocusFinder.getInstance().findNextFocusFromRect(view, rect, direction)
            next?.requestFocus(direction, rect) ?: view.requestFocus(direction, rect)
        }
        else -> {
            val focused = if (view.hasFocus()) view.findFocus() else null
            val next = FocusFinder.getInstance().findNextFocus(view, focused, direction)
            next?.requestFocus(direction) ?: view.requestFocus(direction)
        }
    }
}
