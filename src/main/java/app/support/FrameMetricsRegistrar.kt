package app.support

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.view.Window
import app.dashboard.FrameMetricsListener

/**
 * Görünen her ekranın penceresine takılma sayacı kare dinleyicisini ([FrameMetricsListener] kip 1)
 * [handler] üzerinde bağlar, ekran gizlenince çözer; görünen ekran sayısını [FreezeMonitor.visibleScreens]'e yazar.
 */
class FrameMetricsRegistrar(
    private val perWindow: HashMap<Window, Window.OnFrameMetricsAvailableListener>,
    private val handler: Handler,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        FreezeMonitor.visibleScreens++
        val window = activity.window ?: return
        if (window in perWindow) return
        val listener = FrameMetricsListener(1)
        runCatching { window.addOnFrameMetricsAvailableListener(listener, handler) }
            .onSuccess { perWindow[window] = listener }
    }

    override fun onActivityPaused(activity: Activity) {
        if (FreezeMonitor.visibleScreens > 0) FreezeMonitor.visibleScreens--
        val window = activity.window ?: return
        perWindow.remove(window)?.let { runCatching { window.removeOnFrameMetricsAvailableListener(it) } }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
