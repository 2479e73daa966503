package app.session

import app.climate.ui.OverlayController
import kotlin.jvm.internal.Ref

/** The trip summary overlay's session: the overlay view, its lifecycle owner and the window manager it was added to. */
object SessionRefs {
    /** Removes the overlay window and destroys its owner, clearing the refs (as the overlay's close callback does). */
    @JvmStatic
    fun release(overlayRef: Ref.ObjectRef<*>, ownerRef: Ref.ObjectRef<*>, windowManagerRef: Ref.ObjectRef<*>) =
        OverlayController.removeOverlay(overlayRef, ownerRef, windowManagerRef)
}
