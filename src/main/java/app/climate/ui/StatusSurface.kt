package app.climate.ui

import android.app.Presentation
import android.hardware.display.VirtualDisplay
import android.view.Surface

/**
 * What VirtualDisplayPresenter.showOnVirtualDisplay hands back when the overlay is up: the presentation on the
 * "TorvetroCubuk" virtual display, the display, the surface behind it, the binder that forwards touches and the
 * surface height. [lastError] (stored in [Listener], where the connect coroutine reads it) keeps the short failure code of the last attempt (null after a success), [thread]
 * the thread started for the binder after a failure.
 */
class StatusSurface(
    val presentation: Presentation,
    val virtualDisplay: VirtualDisplay,
    val surface: Surface,
    val binder: DashboardBinder,
    val height: Int,
) {
    companion object {
        var lastError: String?
            get() = Listener.errorCode
            set(value) {
                Listener.errorCode = value
            }

        var thread: Thread?
            get() = Listener.connectThread
            set(value) {
                Listener.connectThread = value
            }
    }
}
