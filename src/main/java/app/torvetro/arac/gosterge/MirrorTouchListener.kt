package app.torvetro.arac.gosterge

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A touch on the panel's mirror first closes the address keyboard when it is open; the touch
 * itself still goes to the mirror (false: not consumed here).
 */
class MirrorTouchListener(private val panel: NavigationPanel) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN && panel.expanded) panel.hideKeyboard()
        return false
    }
}
