package S0

import android.graphics.Rect
import android.view.View

/** Compose's Android focus-group helpers (FocusGroupNode) under their shrunk names. */
object j_2 {
    /** containsDescendant: whether [other] sits under the parent of [view]. */
    @JvmStatic
    fun a(view: View, other: View): Boolean {
        var parent = other.parent
        while (parent != null) {
            if (parent === view.parent) return true
            parent = parent.parent
        }
        return false
    }

    /** getCurrentlyFocusedRect: the focused Compose bounds moved from [hostView] into [embeddedView]. */
    @JvmStatic
    fun b(focusOwner: v0.t_2.FocusOwner, hostView: View, embeddedView: View): Rect? {
        val hostOffset = IntArray(2)
        hostView.getLocationOnScreen(hostOffset)
        val embeddedOffset = IntArray(2)
        embeddedView.getLocationOnScreen(embeddedOffset)
        val focused = focusOwner.getFocusRect() ?: return null
        return Rect(
            focused.left.toInt() + hostOffset[0] - embeddedOffset[0],
            focused.top.toInt() + hostOffset[1] - embeddedOffset[1],
            focused.right.toInt() + hostOffset[0] - embeddedOffset[0],
            focused.bottom.toInt() + hostOffset[1] - embeddedOffset[1]
        )
    }

    /** getView: the embedded view of the node. */
    @JvmStatic
    fun c(node: o_2): View = node.view
}
