package app.climate.ui

import android.app.Presentation
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.gate.LockOverlayView
import app.actions.TaskRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class VirtualDisplayPresenter {

    /**
     * Returns null on any failure and leaves a short code in StatusSurface.lastError; success
     * clears it.
     */
    suspend fun showOnVirtualDisplay(context: Context, uiView: LockOverlayView): StatusSurface? {
        val mainHandler = Handler(Looper.getMainLooper())
        val dashboardView = Ref.ObjectRef<View?>()
        val callback = DashboardBinder(mainHandler, dashboardView)
        // The surface is connected on the IO dispatcher; a null result returns without touching
        // lastError.
        val surfaceInfo = withContext(Dispatchers.IO, ConnectSurfaceCoroutine(callback, null)) ?: return null
        val (width, height, surface) = surfaceInfo
        // A zero-size or invalid surface cannot back a virtual display, so it is released before
        // returning.
        if (width <= 0 || height <= 0 || !surface.isValid) {
            StatusSurface.lastError = "boyutGecersiz"
            surface.release()
            return null
        }
        return runCatching {
            val density = context.resources.displayMetrics.densityDpi
            val systemService = context.getSystemService(DisplayManager::class.java)
            // With no flags this is a private virtual display at the device density.
            val virtualDisplay = systemService.createVirtualDisplay("TorvetroCubuk", width, height, density, surface, 0)
            val presentation = Presentation(context, virtualDisplay.display)
            // ColorDrawable(0) is fully transparent, so only the overlay's own drawing shows.
            presentation.window?.setBackgroundDrawable(ColorDrawable(0))
            presentation.setCancelable(false)
            // -1 is MATCH_PARENT for width and height.
            presentation.setContentView(uiView, ViewGroup.LayoutParams(-1, -1))
            presentation.show()
            dashboardView.element = presentation.window?.decorView
            StatusSurface.lastError = null
            StatusSurface(presentation, virtualDisplay, surface, callback, height)
        }.getOrElse {
            // Keeps the exception name without its "Exception" suffix, cut to 24 characters, e.g.
            // IllegalStateException gives "sanalEkran_IllegalState".
            StatusSurface.lastError = "sanalEkran_" + it.javaClass.simpleName.removeSuffix("Exception").take(24)
            runCatching { surface.release() }
            // The callback still runs in mode 4 on a new thread, kept in StatusSurface.thread.
            Thread(TaskRunnable(callback, 4)).also { thread -> thread.start(); StatusSurface.thread = thread }
            null
        }
    }

}
