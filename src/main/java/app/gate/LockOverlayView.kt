package app.gate

import android.content.Context
import android.widget.FrameLayout

/**
 * The lock overlay's view: VirtualDisplayPresenter shows it full-size on the "TorvetroCubuk" virtual display, and the
 * gauge helper counts as busy while it stays attached (DispatchRunnable kind 3).
 */
class LockOverlayView(context: Context) : FrameLayout(context)
