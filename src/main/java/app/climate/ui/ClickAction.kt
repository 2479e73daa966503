package app.climate.ui

import android.view.View

/**
 * Click listener of an overlay window: a tap runs the action the overlay was shown with
 * ([kind] only tells the call sites apart; OverlayManager's badge passes 2).
 */
class ClickAction(private val kind: Int, private val action: Any?) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        (action as () -> Unit).invoke()
    }
}
