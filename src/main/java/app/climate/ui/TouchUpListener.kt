/*
 * Forwards a touch outside the view to one of three handlers chosen by mode, passing the same
 * three references to each.
 */
package app.climate.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class TouchUpListener(
  val stateRef: Ref.ObjectRef<*>,
  val viewRef: Ref.ObjectRef<*>,
  scope: CoroutineScope,
  val popupRef: Ref.ObjectRef<*>,
  val mode: Int
) : android.view.View.OnTouchListener {
  override fun onTouch(v: android.view.View?, event: android.view.MotionEvent?): Boolean {
    when (mode) {
      0 -> {
        if (event?.action == android.view.MotionEvent.ACTION_OUTSIDE) MenuActions.release(stateRef, viewRef, popupRef)
      }
      1 -> {
        if (event?.action == android.view.MotionEvent.ACTION_OUTSIDE) MenuActions.reset(stateRef, viewRef, popupRef)
      }
      else -> {
        if (event?.action == android.view.MotionEvent.ACTION_OUTSIDE) OverlayController.removeOverlay(stateRef, viewRef, popupRef)
      }
    }
    // Returns false in every mode, so the event is never consumed here.
    return false
  }
}
