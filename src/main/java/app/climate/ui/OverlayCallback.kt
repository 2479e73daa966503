package app.climate.ui

import android.view.View
import android.view.WindowManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The trip summary overlay's close callback (kind 3, the only one built): removes the overlay
 * window and destroys its owner, as an outside touch does (TouchUpListener's overlay mode).
 */
class OverlayCallback(
    val overlayRef: Ref.ObjectRef<View?>,
    val ownerRef: Ref.ObjectRef<LifecycleHost?>,
    scope: CoroutineScope,
    val windowManagerRef: Ref.ObjectRef<WindowManager?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        OverlayController.removeOverlay(overlayRef, ownerRef, windowManagerRef)
    }
}
