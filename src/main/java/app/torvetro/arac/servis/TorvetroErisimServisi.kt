package app.torvetro.arac.servis

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import app.automation.KeyEventTracker

/**
 * Erişilebilirlik hizmeti: direksiyon tuşlarını otomasyon tetiklerine iletir, son uygulamalar /
 * ekran kilidi gibi genel eylemleri yapar ve öndeki uygulamanın paketini bildirir.
 */
class TorvetroErisimServisi : AccessibilityService() {

    override fun onServiceConnected() {
        super.onServiceConnected()
        instance = this
        connected = true
        refresh()
    }

    /** Tuş süzgecini ister ve sistemin verip vermediğini [filterEnabled]'a yazar. */
    fun refresh() {
        val bilgi = serviceInfo ?: return
        bilgi.flags = bilgi.flags or AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS
        serviceInfo = bilgi
        filterEnabled = (serviceInfo?.flags ?: 0) and AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS != 0
    }

    override fun onKeyEvent(event: KeyEvent): Boolean =
        KeyEventTracker.onKey(
            event.keyCode,
            event.deviceId,
            event.source,
            event.action != KeyEvent.ACTION_UP,
            event.action,
            System.currentTimeMillis(),
        )

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}

    override fun onDestroy() {
        if (instance === this) {
            instance = null
            connected = false
            filterEnabled = false
        }
        super.onDestroy()
    }

    companion object {
        @Volatile
        @JvmStatic
        var instance: TorvetroErisimServisi? = null

        /** İşler ana iş parçacığında çalışır. */
        @JvmStatic
        val handler: Handler = Handler(Looper.getMainLooper())

        @Volatile
        @JvmStatic
        var connected: Boolean = false

        /** Sistem tuş süzgecine izin verdiyse true. */
        @Volatile
        @JvmStatic
        var filterEnabled: Boolean = false

        /** Etkin penceredeki uygulamanın paketi; hizmet bağlı değilse ya da pencere yoksa null. */
        @JvmStatic
        fun foregroundPackage(): String? = instance?.rootInActiveWindow?.packageName?.toString()
    }
}
